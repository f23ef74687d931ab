/*
 * Runs the timed enchantment challenge on the server. At most once per wall-clock second, from the
 * end-of-tick event, it sends each online player the rounded minutes left and their own progress.
 * While the challenge is open, it then fails it once the persisted deadline passes, or completes
 * it when any single player meets every goal. Progress is recomputed from worn armor and inventory
 * on each check and never stored; ChallengeState holds the deadline and the outcome flags.
 */
package com.obdavik.challenge;

import com.obdavik.network.TimerSyncPayload;
import com.obdavik.registry.ModItems;

import java.util.Locale;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_6880;
import net.minecraft.class_7871;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class ChallengeManager {
    private static final long CHECK_INTERVAL_MILLIS = 1000L;
    private static final int REQUIRED_VIOLET_PEARLS = 9;

    /**
     * Epoch millis of the last check that ran; zero makes the first tick after a server start run
     * at once, since any current time minus zero exceeds the interval.
     */
    private static long lastTickUpdateMillis;

    private ChallengeManager() {
    }

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            ChallengeState.get(server);
            // Reset because the field is static and would otherwise carry the previous server's
            // timestamp into this one.
            lastTickUpdateMillis = 0L;
        });
        ServerTickEvents.END_SERVER_TICK.register(ChallengeManager::tick);
    }

    /**
     * Callable outside the tick loop; remaining time comes from the persisted epoch deadline, so
     * it keeps counting down even while the server is stopped.
     */
    public static void sendTimerSync(MinecraftServer server) {
        ChallengeState state = ChallengeState.get(server);
        long remainingMillis = state.getRemainingMillis(System.currentTimeMillis());
        boolean timeUp = remainingMillis <= 0L;
        // Round up so a partial minute still shows as one minute left
        long minutes = timeUp ? 0L : (remainingMillis + 59_999L) / 60_000L;

        // Example: 61,000 ms left gives (61,000 + 59,999) / 60,000 = 2 minutes; the clamp keeps
        // the cast to int from wrapping on huge values.
        int roundedMinutes = (int) Math.min(Integer.MAX_VALUE, minutes);

        class_7871<class_1887> enchantments = server.method_30611().method_30530(class_7924.field_41265);
        var protection = enchantments.method_46747(class_1893.field_9111);
        var sharpness = enchantments.method_46747(class_1893.field_9118);
        var power = enchantments.method_46747(class_1893.field_9103);
        var punch = enchantments.method_46747(class_1893.field_9116);
        var flame = enchantments.method_46747(class_1893.field_9126);

        for (class_3222 player : server.method_3760().method_14571()) {
            ProgressSnapshot progress = evaluateProgress(player, protection, sharpness, power, punch, flame);
            TimerSyncPayload payload = new TimerSyncPayload(
                roundedMinutes,
                timeUp,
                progress.hasProtectionArmor(),
                progress.hasSharpnessSword(),
                progress.hasRequiredBow(),
                progress.violetPearlCount()
            );
            if (ServerPlayNetworking.canSend(player, TimerSyncPayload.TYPE)) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }

    /**
     * Formats as HH:MM:SS when an hour or more remains, else MM:SS, truncating partial seconds;
     * e.g. 3,725,000 ms is 3,725 s, giving "01:02:05", while 59,999 ms gives "00:59" and negatives
     * give "00:00".
     */
    public static String formatRemaining(long millis) {
        long clamped = Math.max(0L, millis);
        long totalSeconds = clamped / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;

        if (hours > 0L) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }

    /**
     * Per-tick handler; the sync is sent before the outcome checks, so players keep getting timer
     * and progress updates even after the challenge is completed or failed.
     */
    private static void tick(MinecraftServer server) {
        ChallengeState state = ChallengeState.get(server);
        long now = System.currentTimeMillis();

        if (now - lastTickUpdateMillis < CHECK_INTERVAL_MILLIS) {
            return;
        }
        lastTickUpdateMillis = now;

        sendTimerSync(server);

        // A finished challenge stays finished until setTimerMinutes clears the flags, so no
        // further fail or complete messages are broadcast.
        if (state.isCompleted() || state.isFailed()) {
            return;
        }

        long remaining = state.getRemainingMillis(now);
        // getRemainingMillis clamps at zero, so this is reached exactly when the deadline has
        // passed or is now; failure wins over any progress made in the same check.
        if (remaining <= 0L) {
            failChallenge(server, state);
            return;
        }

        class_7871<class_1887> enchantments = server.method_30611().method_30530(class_7924.field_41265);
        var protection = enchantments.method_46747(class_1893.field_9111);
        var sharpness = enchantments.method_46747(class_1893.field_9118);
        var power = enchantments.method_46747(class_1893.field_9103);
        var punch = enchantments.method_46747(class_1893.field_9116);
        var flame = enchantments.method_46747(class_1893.field_9126);

        for (class_3222 player : server.method_3760().method_14571()) {
            ProgressSnapshot progress = evaluateProgress(player, protection, sharpness, power, punch, flame);
            // The first player found meeting every goal ends the loop; completion is one shared
            // outcome, not per player.
            if (progress.isComplete()) {
                completeChallenge(server, state);
                return;
            }
        }
    }

    private static ProgressSnapshot evaluateProgress(
        class_3222 player,
        class_6880<class_1887> protection,
        class_6880<class_1887> sharpness,
        class_6880<class_1887> power,
        class_6880<class_1887> punch,
        class_6880<class_1887> flame
    ) {
        boolean armor = hasFullProtectionArmor(player, protection);
        boolean sword = hasSharpnessSword(player, sharpness);
        boolean bow = hasRequiredBow(player, power, punch, flame);
        int pearls = countVioletPearls(player);
        return new ProgressSnapshot(armor, sword, bow, pearls);
    }

    private static boolean hasFullProtectionArmor(class_3222 player, class_6880<class_1887> protection) {
        // All four listed equipment slots must hold a non-empty stack whose protection level is at
        // least 5; the first empty or weaker slot returns false.
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            class_1799 stack = player.method_6118(slot);
            if (stack.method_7960()) {
                return false;
            }

            if (class_1890.method_8225(protection, stack) < 5) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasSharpnessSword(class_3222 player, class_6880<class_1887> sharpness) {
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            // Any inventory stack matching tag class_3489.field_42611 with sharpness level 6 or
            // more satisfies this.
            if (stack.method_31573(class_3489.field_42611) && class_1890.method_8225(sharpness, stack) >= 6) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasRequiredBow(
        class_3222 player,
        class_6880<class_1887> power,
        class_6880<class_1887> punch,
        class_6880<class_1887> flame
    ) {
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_31574(class_1802.field_8102)) {
                continue;
            }

            int powerLevel = class_1890.method_8225(power, stack);
            int punchLevel = class_1890.method_8225(punch, stack);
            int flameLevel = class_1890.method_8225(flame, stack);
            // One stack must carry all three levels at once; e.g. power 6, punch 3 and flame 2 on
            // one stack plus flame 3 on another does not count.
            if (powerLevel >= 6 && punchLevel >= 3 && flameLevel >= 3) {
                return true;
            }
        }
        return false;
    }

    private static int countVioletPearls(class_3222 player) {
        int count = 0;
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_31574(ModItems.VIOLET_ENDER_PEARL)) {
                // Stack sizes are summed across slots, so two stacks of 5 count as 10 and meet the
                // goal of 9.
                count += stack.method_7947();
            }
        }
        return count;
    }

    private static void completeChallenge(MinecraftServer server, ChallengeState state) {
        // The flag is set before broadcasting; markCompleted only saves on its first call.
        state.markCompleted();
        class_2561 border = class_2561.method_43470("========================================")
            .method_27695(class_124.field_1064, class_124.field_1067);
        class_2561 message = class_2561.method_43471(ChallengeLanguage.successKey(state.getLanguageCode()))
            .method_27695(class_124.field_1065, class_124.field_1067);

        // Sends the same three lines to every online player: a border, the message for the stored
        // language code, then the border again.
        server.method_3760().method_43514(border, false);
        server.method_3760().method_43514(message, false);
        server.method_3760().method_43514(border, false);
    }

    private static void failChallenge(MinecraftServer server, ChallengeState state) {
        state.markFailed();
        class_2561 border = class_2561.method_43470("========================================")
            .method_27695(class_124.field_1079, class_124.field_1067);
        class_2561 message = class_2561.method_43471(ChallengeLanguage.failedKey(state.getLanguageCode()))
            .method_27695(class_124.field_1061, class_124.field_1067);

        server.method_3760().method_43514(border, false);
        server.method_3760().method_43514(message, false);
        server.method_3760().method_43514(border, false);
    }

    private record ProgressSnapshot(
        boolean hasProtectionArmor,
        boolean hasSharpnessSword,
        boolean hasRequiredBow,
        int violetPearlCount
    ) {
        /**
         * All three enchanted-item goals must hold and at least REQUIRED_VIOLET_PEARLS pearls be
         * carried; e.g. 8 pearls with everything else done is still incomplete.
         */
        private boolean isComplete() {
            return hasProtectionArmor && hasSharpnessSword && hasRequiredBow && violetPearlCount >= REQUIRED_VIOLET_PEARLS;
        }
    }
}
