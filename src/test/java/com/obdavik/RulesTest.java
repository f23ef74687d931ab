/*
 * Probes the edges under the job tests, using ModHost's helpers. The goal test starts a server per
 * case, gives a kitted player one change, ticks once and reads completion. formatRemaining is
 * checked as a pure function, and the load test seeds a saved file before start.
 */
package com.obdavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obdavik.challenge.ChallengeManager;
import com.obdavik.challenge.ChallengeState;
import com.obdavik.registry.ModItems;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: the goals, the time format and loading saved state. */
class RulesTest extends ModHost {
    @Test
    void aGoalShortByOneKeepsTheChallengeOpenButSplitPearlsCount() {
        // Each case takes away or weakens one goal of a kitted player; only the last, which splits
        // the 9 pearls into 5 and 4, must still complete.
        List<Consumer<class_3222>> shortByOne = List.of(
            player -> player.method_5673(class_1304.field_6166, class_1799.EMPTY),
            player -> player.method_5673(class_1304.field_6169, stack(class_1802.field_8805, 1, class_1893.field_9111, 4)),
            player -> player.method_31548().method_5447(0, stack(class_1802.field_8802, 1, class_1893.field_9118, 5)),
            player -> {
                // Slot 1's three enchantments spread over two stacks must not count as that goal.
                player.method_31548().method_5447(1, stack(class_1802.field_8102, 1, class_1893.field_9103, 6, class_1893.field_9116, 3));
                player.method_31548().method_5447(3, stack(class_1802.field_8102, 1, class_1893.field_9126, 3));
            },
            player -> player.method_31548().method_5447(2, new class_1799(ModItems.VIOLET_ENDER_PEARL, 8)),
            player -> {
                player.method_31548().method_5447(2, new class_1799(ModItems.VIOLET_ENDER_PEARL, 5));
                player.method_31548().method_5447(3, new class_1799(ModItems.VIOLET_ENDER_PEARL, 4));
            });
        for (int i = 0; i < shortByOne.size(); i++) {
            start();
            shortByOne.get(i).accept(kitted());
            server.tick();
            assertEquals(i == shortByOne.size() - 1, ChallengeState.get(server).isCompleted(), "case " + i);
        }
    }

    @Test
    void formatRemainingShowsHoursOnlyFromOneHourAndClampsNegatives() {
        // 3,725,000 ms is 1 h 2 min 5 s, so hours show; 125,000 ms is under an hour, so only mm:ss
        // shows.
        assertEquals("01:02:05", ChallengeManager.formatRemaining(3_725_000L));
        assertEquals("02:05", ChallengeManager.formatRemaining(125_000L));
        // Negative time left is shown as zero.
        assertEquals("00:00", ChallengeManager.formatRemaining(-5_000L));
    }

    @Test
    void savedStateWithUnknownLanguageAndMissingFieldsLoadsDefaults() throws Exception {
        // The file holds only an end time ten minutes ahead and an unknown code; the completion,
        // failure and pearl fields are absent.
        writeState("{\"end_epoch_millis\": " + (System.currentTimeMillis() + 600_000L) + ", \"language_code\": \"xx_yy\"}");
        start();
        ChallengeState state = ChallengeState.get(server);
        assertEquals("en_us", state.getLanguageCode());
        assertFalse(state.isCompleted() || state.isFailed());
        assertTrue(state.shouldConsumeVioletPearl(this.op.method_5667()));
    }
}
