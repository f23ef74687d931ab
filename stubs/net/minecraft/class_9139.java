// Stand-in for Minecraft's PacketCodec (intermediary class_9139): writes a value into a buffer and reads it back.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record class_9139<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public void encode(B buf, V value) {
        this.encoder.accept(buf, value);
    }

    public V decode(B buf) {
        return this.decoder.apply(buf);
    }
}
