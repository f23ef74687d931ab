/*
 * Adds five enchanted-book trades to one villager profession at level 5, and a one-roll
 * enchanted-book pool to two built-in loot tables. Both paths use the same five class_1893 keys
 * and levels: field_9111 at 5, field_9118 and field_9103 at 6, field_9116 and field_9126 at 3. The
 * two lists are written separately, so a change to one does not carry over to the other. register
 * installs both hooks.
 */
package com.obdavik.content;

import java.util.Optional;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_219;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5642;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7871;
import net.minecraft.class_7924;
import net.minecraft.class_85;
import net.minecraft.class_9306;

public final class LootAndTradeRegistrar {
    private LootAndTradeRegistrar() {
    }

    public static void register() {
        registerVillagerTrades();
        registerLootTables();
    }

    private static void registerVillagerTrades() {
        // Each factory below is added to level 5 of class_3852.field_17060. The arguments are the
        // enchantment key, book level, emeraldCost and offer chance.
        TradeOfferHelper.registerVillagerOffers(class_3852.field_17060, 5, factories -> {
            factories.add(rareBookTrade(class_1893.field_9111, 5, 48, 0.22F));
            factories.add(rareBookTrade(class_1893.field_9118, 6, 56, 0.18F));
            factories.add(rareBookTrade(class_1893.field_9103, 6, 52, 0.18F));
            factories.add(rareBookTrade(class_1893.field_9116, 3, 40, 0.22F));
            factories.add(rareBookTrade(class_1893.field_9126, 3, 44, 0.20F));
        });
    }

    private static class_3853.class_1652 rareBookTrade(class_5321<class_1887> enchantmentKey, int level, int emeraldCost, float chance) {
        return (entity, random) -> {
            // Gates the offer: when the roll exceeds chance, the factory returns null and yields
            // no offer. With chance 0.22, a roll of 0.30 skips the offer and a roll of 0.10 keeps
            // it.
            if (random.method_43057() > chance) return null;

            // The enchantment holder is resolved from the entity's world registry each time an
            // offer is made, not captured at registration.
            class_7871<class_1887> enchantments = entity.method_37908().method_30349().method_30530(class_7924.field_41265);
            class_6880<class_1887> enchantment = enchantments.method_46747(enchantmentKey);
            class_1799 enchantedBook = class_1890.method_61711(new class_1889(enchantment, level));

            // The price is emeraldCost of field_8687 plus one field_8529, in exchange for the
            // single book built above.
            return new class_1914(
                new class_9306(class_1802.field_8687, emeraldCost),
                Optional.of(new class_9306(class_1802.field_8529, 1)),
                enchantedBook,
                1,
                30,
                0.2F
            );
        };
    }

    private static void registerLootTables() {
        LootTableEvents.MODIFY.register((lootTableKey, tableBuilder, source, registries) -> {
            // Skips tables that are not built in, so a data pack that replaces these tables gets
            // no extra pool.
            if (!source.isBuiltin()) return;

            if (lootTableKey.equals(class_39.field_356)) {
                // field_356 gets a chance of 0.08, and field_472 below gets 0.05.
                tableBuilder.method_336(createOpBookPool(registries, 0.08F));
            }

            if (lootTableKey.equals(class_39.field_472)) {
                tableBuilder.method_336(createOpBookPool(registries, 0.05F));
            }
        });
    }

    /**
     * The pool has one roll, gated by class_219.method_932(chance), and picks among five weighted
     * book entries totalling 4+3+3+4+4 = 18. Treating chance as a probability, at 0.08 the first
     * entry appears in about 0.08 × 4/18 ≈ 1.8% of rolls.
     */
    private static class_55.class_56 createOpBookPool(class_7225.class_7874 registries, float chance) {
        class_7871<class_1887> enchantments = registries.method_46762(class_7924.field_41265);
        class_6880<class_1887> protection = enchantments.method_46747(class_1893.field_9111);
        class_6880<class_1887> sharpness = enchantments.method_46747(class_1893.field_9118);
        class_6880<class_1887> power = enchantments.method_46747(class_1893.field_9103);
        class_6880<class_1887> punch = enchantments.method_46747(class_1893.field_9116);
        class_6880<class_1887> flame = enchantments.method_46747(class_1893.field_9126);

        return class_55.method_347()
            .method_352(class_44.method_32448(1.0F))
            .method_356(class_219.method_932(chance))
            .method_351(bookEntry(protection, 5, 4))
            .method_351(bookEntry(sharpness, 6, 3))
            .method_351(bookEntry(power, 6, 3))
            .method_351(bookEntry(punch, 3, 4))
            .method_351(bookEntry(flame, 3, 4));
    }

    /**
     * Each entry is a field_8598 item at the given weight, with a function that sets the given
     * enchantment to a constant level.
     */
    private static class_85.class_86<?> bookEntry(class_6880<class_1887> enchantment, int level, int weight) {
        return class_77.method_411(class_1802.field_8598)
            .method_437(weight)
            .method_438(
                new class_5642.class_6158()
                    .method_35539(enchantment, class_44.method_32448(level))
            );
    }
}
