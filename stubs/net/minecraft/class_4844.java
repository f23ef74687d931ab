// Stand-in for Minecraft's Uuids (intermediary class_4844): the UUID codec, as a string.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.UUID;

public final class class_4844 {
    public static final Codec<UUID> field_25122 = new Codec<>(UUID::toString, data -> UUID.fromString((String) data));
}
