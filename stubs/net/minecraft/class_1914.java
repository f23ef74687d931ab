// Stand-in for Minecraft's TradeOffer (intermediary class_1914).
package net.minecraft;

import java.util.Optional;

public record class_1914(class_9306 firstBuy, Optional<class_9306> secondBuy, class_1799 sell, int maxUses, int experience, float priceMultiplier) {
}
