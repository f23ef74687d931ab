// Stand-in for Fabric API's TradeOfferHelper: keeps the trade factories per profession and level.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5321;

public final class TradeOfferHelper {
    private static final Map<List<Object>, List<class_3853.class_1652>> OFFERS = new HashMap<>();

    /**
     * The consumer gets the stored list, with earlier trades included; Fabric API passes it a
     * fresh empty list.
     */
    public static void registerVillagerOffers(class_5321<class_3852> profession, int level, Consumer<List<class_3853.class_1652>> factories) {
        factories.accept(offers(profession, level));
    }

    public static List<class_3853.class_1652> offers(class_5321<class_3852> profession, int level) {
        return OFFERS.computeIfAbsent(List.of(profession, level), key -> new ArrayList<>());
    }
}
