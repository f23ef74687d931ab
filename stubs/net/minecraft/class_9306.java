// Stand-in for Minecraft's TradedItem (intermediary class_9306): an item and a count a villager asks for.
package net.minecraft;

public record class_9306(class_1792 item, int count) {
}
