/*
 * Each test starts a fresh server with ModHost.start and drives it through commands sent with run,
 * server ticks, item uses and the registered trade and loot hooks. Results are read from the op's
 * chat, the server's ChallengeState, the client-side TimerHudState, and the texts and layers drawn
 * into a 427 by 240 class_332. Since run clears the player's messages first, each returned list
 * holds only that command's replies, and saved state is seeded with writeState before start.
 */
package com.obdavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obdavik.challenge.ChallengeLanguage;
import com.obdavik.challenge.ChallengeState;
import com.obdavik.client.TimerHudState;
import com.obdavik.registry.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1074;
import net.minecraft.class_1268;
import net.minecraft.class_1684;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9306;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** One test a job of the mod, each started as the host starts it. */
class JobsTest extends ModHost {
    @Test
    void startRegistersItemCommandsAndHudLayer() {
        start();
        // The item must be registered under bvec:violet_ender_pearl and be the very instance
        // ModItems holds, as assertSame checks identity.
        var key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("bvec", "violet_ender_pearl"));
        assertSame(ModItems.VIOLET_ENDER_PEARL, class_7923.field_41178.method_46747(key).value());
        assertEquals(16, ModItems.VIOLET_ENDER_PEARL.maxCount);
        assertEquals("=== Challenge status ===", run(this.op, "challenge status").get(0));
        server.tick();
        var hud = class_310.method_1551().renderHud(new class_332(427, 240));
        // Exactly two layers are expected, with the mod's timer_hud drawn right after the hotbar
        // layer.
        assertEquals(List.of(IdentifiedLayer.HOTBAR_AND_BARS, class_2960.method_60655("bvec", "timer_hud")),
            hud.layers.stream().map(IdentifiedLayer::id).toList());
    }

    @Test
    void timerSetAndResetRestartTheClockAndSyncAtOnce() {
        start();
        ChallengeState state = ChallengeState.get(server);
        state.markCompleted();
        assertEquals(List.of("Challenge timer set to 30 minutes."), run(this.op, "challenge timer set 30"));
        // Thirty minutes is 1,800,000 ms, and the 2,000 ms tolerance covers the time between the
        // command and this read.
        assertEquals(30 * 60_000L, state.getRemainingMillis(System.currentTimeMillis()), 2_000L);
        assertFalse(state.isCompleted());
        assertEquals(30, TimerHudState.getMinutes());

        // Zero is under the argument's minimum of 1, so parsing refuses it before the command body
        // runs.
        assertEquals(List.of("Integer must not be less than 1, found 0"), run(this.op, "challenge timer set 0"));
        // A player built with 0 instead of the op's 4 fails the node's requirement and gets the
        // same reply as an unknown word.
        assertEquals(List.of("Unknown or incomplete command"), run(new class_3222(server, 0), "challenge timer set 5"));
        // This rounds up to whole minutes: 1,799,000 ms left gives (1,799,000 + 59,999) / 60,000 =
        // 30, so neither refused command changed the timer.
        assertEquals(30, (state.getRemainingMillis(System.currentTimeMillis()) + 59_999L) / 60_000L);

        assertEquals(List.of("Challenge timer reset to 120 minutes."), run(this.op, "challenge timer reset"));
        assertEquals(120, TimerHudState.getMinutes());
    }

    @Test
    void langStoresValidCodesRefusesOthersAndCompletes() throws Exception {
        start();
        // Upper-case input is accepted, then reported and stored in lower case.
        assertEquals(List.of("Challenge language set to fr_fr."), run(this.op, "challenge lang FR_FR"));
        assertEquals(List.of("Unknown language 'xx'. Valid languages: en_us, de_de, fr_fr"), run(this.op, "challenge lang xx"));
        assertEquals("fr_fr", ChallengeState.get(server).getLanguageCode());
        // The trailing space makes suggest walk to the lang node and complete the empty word, so
        // every valid code must come back, in order.
        assertEquals(List.of("en_us", "de_de", "fr_fr"), server.dispatcher.suggest("challenge lang ", this.op.getCommandSource()));
    }

    @Test
    void statusShowsTimeLanguageAndCompletion() {
        start();
        List<String> status = run(new class_3222(server, 0), "challenge status");
        // The default 120 minutes is over an hour, so the time shows hours as hh:mm:ss.
        assertTrue(status.get(1).matches("Time left: \\d\\d:\\d\\d:\\d\\d"), status.get(1));
        assertEquals(List.of("Language: en_us", "Completed: no", "Valid languages: en_us, de_de, fr_fr"), status.subList(2, 5));
    }

    @Test
    void onePlayerWithEveryGoalCompletesTheChallengeOnce() throws Exception {
        start();
        run(this.op, "challenge lang de_de");
        // kitted builds a second player holding every goal while the op holds none, so one such
        // player is enough to complete.
        kitted();
        this.op.messages.clear();
        server.tick();
        String border = "========================================";
        // The op, who met no goal, still gets the de_de success message between two border lines.
        assertEquals(List.of(border, class_1074.method_4662("message.bvec.challenge.success.de_de"), border), chat(this.op));
        assertTrue(ChallengeState.get(server).isCompleted());
        // Over a second later another tick must send nothing more, so success is announced only
        // once.
        Thread.sleep(1_001L);
        server.tick();
        assertEquals(3, this.op.messages.size());
    }

    @Test
    void passedEndTimeFailsTheChallengeAndShowsTimeUp() throws Exception {
        // An end time 1,000 ms after the epoch is long past, so the first tick must fail the
        // challenge.
        writeState("{\"end_epoch_millis\": 1000, \"language_code\": \"fr_fr\"}");
        start();
        server.tick();
        assertEquals(class_1074.method_4662("message.bvec.challenge.failed.fr_fr"), chat(this.op).get(1));
        assertTrue(ChallengeState.get(server).isFailed());
        assertEquals("Time left: time up", run(this.op, "challenge status").get(1));
        class_332 hud = new class_332(427, 240);
        class_310.method_1551().renderHud(hud);
        assertEquals("Time up!", hud.texts.get(0).text());
    }

    @Test
    void tickSyncsProgressAndHudDrawsIt() {
        start();
        // Slot 0 gets the same stack as kitted's slot 0 and slot 1 gets five pearls, while nothing
        // is worn.
        this.op.method_31548().method_5447(0, stack(class_1802.field_8802, 1, class_1893.field_9118, 6));
        this.op.method_31548().method_5447(1, new class_1799(ModItems.VIOLET_ENDER_PEARL, 5));
        server.tick();
        assertEquals(5, TimerHudState.getVioletPearlCount());

        class_332 hud = new class_332(427, 240);
        class_310.method_1551().renderHud(hud);
        var minutes = hud.texts.get(0);
        assertEquals("120 m", minutes.text());
        // The minutes text is centred, x = (427 - its width) / 2, and drawn 49 pixels above the
        // bottom, y = 191.
        assertEquals((427 - class_310.method_1551().field_1772.method_1727("120 m")) / 2, minutes.x());
        assertEquals(240 - 49, minutes.y());
        // Texts 1 to 5 are the goals header and one line per goal: only the goal of the slot 0
        // stack is ticked, and the pearl line shows 5 of the 9 needed.
        assertEquals(List.of("Challenge goals", "✖ Full armour with Protection V", "✔ Sword with Sharpness VI",
            "✖ Bow with Power VI, Punch III, Flame III", "✖ Violet ender pearls: 5/9"),
            hud.texts.subList(1, 6).stream().map(class_332.DrawnText::text).toList());
        assertEquals(List.of(0xFF5555, 0x55FF55, 0xFF5555, 0xFF5555), hud.texts.subList(2, 6).stream().map(class_332.DrawnText::color).toList());
    }

    @Test
    void violetPearlIsUsedUpEveryOtherThrowAndNeverInCreative() {
        start();
        class_3222 creative = new class_3222(server, 0);
        creative.creative = true;
        for (class_3222 player : List.of(this.op, creative)) {
            player.method_31548().method_5447(0, new class_1799(ModItems.VIOLET_ENDER_PEARL, 16));
            for (int i = 0; i < 3; i++) {
                ModItems.VIOLET_ENDER_PEARL.method_7836(player.method_51469(), player, class_1268.field_5808);
            }
        }
        // Three throws use up two pearls, taking 16 to 14, so the first and third throws consume
        // and the second does not.
        assertEquals(14, this.op.method_5998(class_1268.field_5808).method_7947());
        assertEquals(16, creative.method_5998(class_1268.field_5808).method_7947());
        // Each throw still spawns a class_1684 and plays class_3417.field_14757 whether or not a
        // pearl was used, so 3 throws by 2 players gives 6.
        assertEquals(6, server.method_30002().entities.stream().filter(class_1684.class::isInstance).count());
        assertEquals(6, server.method_30002().sounds.stream().filter(class_3417.field_14757::equals).count());
        assertEquals(3, this.op.stats.get(class_3468.field_15372.method_14956(ModItems.VIOLET_ENDER_PEARL)));
    }

    @Test
    void stateIsKeptAcrossStopAndStart() {
        start();
        run(this.op, "challenge timer set 30");
        run(this.op, "challenge lang de_de");
        ChallengeState before = ChallengeState.get(server);
        // One call flips the stored turn, so after the restart the next call must answer false.
        before.shouldConsumeVioletPearl(this.op.method_5667());
        before.markFailed();
        server.stop();

        // A second server on the same world folder must read back everything set above, so stop
        // has to leave the state on disk.
        MinecraftServer second = new MinecraftServer(this.world);
        second.start();
        ChallengeState after = ChallengeState.get(second);
        assertEquals(before.getEndEpochMillis(), after.getEndEpochMillis());
        assertTrue(after.isFailed());
        assertFalse(after.isCompleted());
        assertEquals("de_de", after.getLanguageCode());
        assertFalse(after.shouldConsumeVioletPearl(this.op.method_5667()));
    }

    @Test
    void librarianOffersEachBookOnlyByItsChance() {
        start();
        List<class_3853.class_1652> factories = TradeOfferHelper.offers(class_3852.field_17060, 5);
        var keys = List.of(class_1893.field_9111, class_1893.field_9118, class_1893.field_9103, class_1893.field_9116, class_1893.field_9126);
        int[][] levelAndPrice = {{5, 48}, {6, 56}, {6, 52}, {3, 40}, {3, 44}};
        float[] chances = {0.22F, 0.18F, 0.18F, 0.22F, 0.20F};
        assertEquals(5, factories.size());
        for (int i = 0; i < 5; i++) {
            // random(p) makes method_43057 return p: a roll equal to the chance gives an offer,
            // and a roll 0.01 above it gives null.
            class_1914 offer = factories.get(i).method_7246(this.op, random(chances[i]));
            assertEquals(new class_9306(class_1802.field_8687, levelAndPrice[i][1]), offer.firstBuy());
            assertEquals(new class_9306(class_1802.field_8529, 1), offer.secondBuy().orElseThrow());
            assertTrue(offer.sell().method_31574(class_1802.field_8598));
            assertEquals(levelAndPrice[i][0], class_1890.method_8225(enchantment(keys.get(i)), offer.sell()));
            assertNull(factories.get(i).method_7246(this.op, random(chances[i] + 0.01F)));
        }
    }

    @Test
    void dungeonAndMineshaftChestsGainTheBookPool() {
        start();
        assertEquals(0.08F, pool(server.lootTable(class_39.field_356)).conditions.get(0).chance());
        class_55.class_56 pool = pool(server.lootTable(class_39.field_472));
        assertEquals(0.05F, pool.conditions.get(0).chance());
        assertEquals(1.0F, pool.rolls.value());
        // The weights 4, 3, 3, 4, 4 sum to 18, and the levels set by each entry's first function
        // follow the order of the librarian books.
        assertEquals(List.of(4, 3, 3, 4, 4), pool.entries.stream().map(entry -> entry.weight).toList());
        assertEquals(List.of(5.0F, 6.0F, 6.0F, 3.0F, 3.0F), pool.entries.stream()
            .map(entry -> entry.functions.get(0).enchantments.values().iterator().next().value()).toList());

        class_52.class_53 untouched = new class_52.class_53();
        var modify = LootTableEvents.MODIFY.invoker();
        // Neither a targeted id coming from a data pack nor a vanilla table the mod does not
        // target may gain a pool.
        modify.modifyLootTable(class_39.field_356, untouched, LootTableSource.DATA_PACK, server.method_30611());
        modify.modifyLootTable(new class_5321<>(class_2960.method_60655("minecraft", "loot_table"), class_2960.method_60655("minecraft", "chests/igloo_chest")),
            untouched, LootTableSource.VANILLA, server.method_30611());
        assertTrue(untouched.pools.isEmpty());
    }

    @Test
    void everyLanguageHasItsResultMessages() {
        for (String code : ChallengeLanguage.validCodes()) {
            for (String key : List.of(ChallengeLanguage.successKey(code), ChallengeLanguage.failedKey(code))) {
                // A method_4662 result equal to the key itself is taken as a missing translation.
                assertFalse(class_1074.method_4662(key).equals(key), key);
            }
        }
    }

    private static class_55.class_56 pool(class_52.class_53 table) {
        assertEquals(1, table.pools.size());
        return table.pools.get(0);
    }

    private static class_5819 random(float value) {
        return new class_5819() {
            @Override
            public float method_43057() {
                return value;
            }
        };
    }
}
