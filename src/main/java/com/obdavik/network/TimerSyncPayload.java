/*
 * Carries the challenge minutes, a time-up flag, three equipment flags and a violet pearl count
 * from server to client.
 */
package com.obdavik.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record TimerSyncPayload(int minutes,
                               boolean timeUp,
                               boolean hasProtectionArmor,
                               boolean hasSharpnessSword,
                               boolean hasRequiredBow,
                               int violetPearlCount) implements class_8710 {
    /**
     * ModNetworking registers this type together with STREAM_CODEC, so payloads tagged with it
     * decode through write and the buffer constructor below.
     */
    public static final class_8710.class_9154<TimerSyncPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("bvec", "timer_sync"));

    public static final class_9139<class_9129, TimerSyncPayload> STREAM_CODEC =
            class_8710.method_56484(TimerSyncPayload::write, TimerSyncPayload::new);

    /**
     * Reads in exactly the order write emits: an int, four booleans in record order, then an int.
     * Changing either side alone breaks decoding.
     */
    private TimerSyncPayload(class_9129 buf) {
        this(buf.method_10816(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.method_10816());
    }

    private void write(class_9129 buf) {
        buf.method_10804(this.minutes);
        buf.method_52964(this.timeUp);
        buf.method_52964(this.hasProtectionArmor);
        buf.method_52964(this.hasSharpnessSword);
        buf.method_52964(this.hasRequiredBow);
        buf.method_10804(this.violetPearlCount);
    }

    @Override
    public class_8710.class_9154<TimerSyncPayload> method_56479() {
        return TYPE;
    }
}
