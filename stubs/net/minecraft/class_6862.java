// Stand-in for Minecraft's TagKey (intermediary class_6862): here the tag holds its values.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(Set<T> values) {
}
