/*
 * Registers the /challenge command tree, where every handler looks up ChallengeState from the
 * source's method_9211 result, so all commands act on the same state. timer set and timer reset
 * change the timer, then push it to clients through ChallengeManager.sendTimerSync. lang validates
 * and stores a language code, and status reports the timer, language and completion. Handlers
 * return 1 on success and 0 when a language code is rejected.
 */
package com.obdavik.command;

import com.obdavik.challenge.ChallengeLanguage;
import com.obdavik.challenge.ChallengeManager;
import com.obdavik.challenge.ChallengeState;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2561;

public final class ChallengeCommands {
    private ChallengeCommands() {
    }

    public static void register() {
        // Builds one literal tree under "challenge". timer set, timer reset and lang carry
        // requires(method_9259(2)), while status has no requirement. The minutes argument is
        // parsed with a minimum of 1, so zero or negative values are rejected by the parser before
        // setTimer runs. Language suggestions come from ChallengeLanguage.validCodes().
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
            class_2170.method_9247("challenge")
                .then(
                    class_2170.method_9247("timer")
                        .then(
                            class_2170.method_9247("set")
                                .requires(source -> source.method_9259(2))
                                .then(
                                    class_2170.method_9244("minutes", IntegerArgumentType.integer(1))
                                        .executes(context -> setTimer(
                                            context.getSource(),
                                            IntegerArgumentType.getInteger(context, "minutes")
                                        ))
                                )
                        )
                        .then(
                            class_2170.method_9247("reset")
                                .requires(source -> source.method_9259(2))
                                .executes(context -> resetTimer(context.getSource()))
                        )
                )
                .then(
                    class_2170.method_9247("lang")
                        .requires(source -> source.method_9259(2))
                        .then(
                            class_2170.method_9244("code", StringArgumentType.word())
                                .suggests((context, builder) -> class_2172.method_9265(
                                    ChallengeLanguage.validCodes(),
                                    builder
                                ))
                                .executes(context -> setLanguage(
                                    context.getSource(),
                                    StringArgumentType.getString(context, "code")
                                ))
                        )
                )
                .then(
                    class_2170.method_9247("status")
                        .executes(context -> status(context.getSource()))
                )
        ));
    }

    private static int setTimer(class_2168 source, int minutes) {
        ChallengeState state = ChallengeState.get(source.method_9211());
        state.setTimerMinutes(minutes);
        // The sync follows the state change, so the payload carries the new timer value.
        ChallengeManager.sendTimerSync(source.method_9211());

        // The feedback text is supplied lazily as a lambda and formatted from the command's
        // minutes argument.
        source.method_9226(
            () -> class_2561.method_43469("command.bvec.challenge.timer_set", minutes),
            false
        );
        return 1;
    }

    private static int resetTimer(class_2168 source) {
        ChallengeState state = ChallengeState.get(source.method_9211());
        state.resetTimer();
        ChallengeManager.sendTimerSync(source.method_9211());

        // The reply quotes ChallengeState.DEFAULT_TIMER_MINUTES directly instead of reading the
        // value back from the state after resetTimer.
        source.method_9226(
            () -> class_2561.method_43469("command.bvec.challenge.timer_reset", ChallengeState.DEFAULT_TIMER_MINUTES),
            false
        );
        return 1;
    }

    private static int setLanguage(class_2168 source, String rawCode) {
        // The code is normalized before it is validated, so the check and the stored value both
        // use the normalized form. The error message still quotes rawCode as typed and lists
        // ChallengeLanguage.validCodesCsv().
        String code = ChallengeLanguage.normalize(rawCode);
        if (!ChallengeLanguage.isValid(code)) {
            source.method_9213(class_2561.method_43469(
                "command.bvec.challenge.lang_invalid",
                rawCode,
                ChallengeLanguage.validCodesCsv()
            ));
            return 0;
        }

        // Only the language code changes here; unlike the timer commands, no sync is sent.
        ChallengeState state = ChallengeState.get(source.method_9211());
        state.setLanguageCode(code);

        source.method_9226(
            () -> class_2561.method_43469("command.bvec.challenge.lang_set", code),
            false
        );
        return 1;
    }

    private static int status(class_2168 source) {
        ChallengeState state = ChallengeState.get(source.method_9211());
        // Remaining time is computed against the wall-clock time from System.currentTimeMillis.
        long now = System.currentTimeMillis();
        long remainingMillis = state.getRemainingMillis(now);

        source.method_9226(
            () -> class_2561.method_43471("command.bvec.challenge.status_header"),
            false
        );

        // A remaining time of zero or less shows the time-up line instead of a formatted
        // countdown.
        if (remainingMillis > 0L) {
            source.method_9226(
                () -> class_2561.method_43469(
                    "command.bvec.challenge.status_timer",
                    ChallengeManager.formatRemaining(remainingMillis)
                ),
                false
            );
        } else {
            source.method_9226(
                () -> class_2561.method_43471("command.bvec.challenge.status_time_up"),
                false
            );
        }

        source.method_9226(
            () -> class_2561.method_43469("command.bvec.challenge.status_lang", state.getLanguageCode()),
            false
        );

        // The completion text is a translated component nested inside the status_completed message
        // as its argument.
        class_2561 completionText = state.isCompleted()
            ? class_2561.method_43471("command.bvec.challenge.status_completed_yes")
            : class_2561.method_43471("command.bvec.challenge.status_completed_no");

        source.method_9226(
            () -> class_2561.method_43469("command.bvec.challenge.status_completed", completionText),
            false
        );

        // The status output ends by listing every valid language code.
        source.method_9226(
            () -> class_2561.method_43469("command.bvec.challenge.status_valid_langs", ChallengeLanguage.validCodesCsv()),
            false
        );
        return 1;
    }
}
