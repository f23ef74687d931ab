// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): a byte buffer with var-ints and booleans.
package net.minecraft;

import java.io.ByteArrayOutputStream;

/**
 * The first read freezes the bytes written so far, and var-ints over Minecraft's five-byte limit
 * are not rejected.
 */
public final class class_9129 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            this.out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.out.write(value);
    }

    public int method_10816() {
        int value = 0;
        int shift = 0;
        int b;
        do {
            b = next();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public void method_52964(boolean value) {
        this.out.write(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return next() != 0;
    }

    private int next() {
        if (this.in == null) {
            this.in = this.out.toByteArray();
        }
        return this.in[this.readIndex++] & 0xFF;
    }
}
