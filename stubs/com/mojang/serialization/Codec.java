// Stand-in for DataFixerUpper's Codec: turns a value into plain Java data (Map, List, String, Number, Boolean) and back.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public record Codec<A>(Function<A, Object> encoder, Function<Object, A> decoder) {
    /**
     * A wrong data type throws ClassCastException here, where the real codecs return an error
     * result.
     */
    public static final Codec<Boolean> BOOL = new Codec<>(value -> value, data -> (Boolean) data);
    public static final Codec<Long> LONG = new Codec<>(value -> value, data -> ((Number) data).longValue());
    public static final Codec<String> STRING = new Codec<>(value -> value, data -> (String) data);

    public Object encode(A value) {
        return this.encoder.apply(value);
    }

    public A decode(Object data) {
        return this.decoder.apply(data);
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this, null);
    }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(name, this, defaultValue);
    }

    public Codec<List<A>> listOf() {
        return new Codec<>(list -> list.stream().map(this::encode).toList(), data -> ((List<?>) data).stream().map(this::decode).toList());
    }

    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return new Codec<>(value -> encode(from.apply(value)), data -> to.apply(decode(data)));
    }
}
