// Stand-in for DataFixerUpper's RecordCodecBuilder: a field with its getter, and record codecs built from such fields, encoded as a Map.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private Object read(Map<?, ?> map) {
        Object data = map.get(this.field.name());
        if (data != null) {
            return this.field.codec().decode(data);
        }
        if (this.field.defaultValue() == null) {
            // The error is thrown here, where the real codec returns an error result instead.
            throw new IllegalArgumentException("Missing field " + this.field.name());
        }
        return this.field.defaultValue();
    }

    public static final class Instance<O> {
        @SuppressWarnings("unchecked")
        public <A, B> Group<O, BiFunction<A, B, O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new Group<>(List.of(a, b), (constructor, v) -> constructor.apply((A) v[0], (B) v[1]));
        }

        @SuppressWarnings("unchecked")
        public <A, B, C, D, E> Group<O, Function5<A, B, C, D, E, O>> group(
            RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
            RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e
        ) {
            return new Group<>(List.of(a, b, c, d, e), (constructor, v) -> constructor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]));
        }
    }

    public record Group<O, K>(List<RecordCodecBuilder<O, ?>> fields, BiFunction<K, Object[], O> maker) {
        public Codec<O> apply(Instance<O> instance, K constructor) {
            return new Codec<>(value -> {
                Map<String, Object> map = new LinkedHashMap<>();
                // Every field is written, even one equal to its default, which the real
                // optionalFieldOf leaves out.
                this.fields.forEach(field -> map.put(field.field().name(), field.encode(value)));
                return map;
            }, data -> this.maker.apply(constructor, this.fields.stream().map(field -> field.read((Map<?, ?>) data)).toArray()));
        }
    }

    private Object encode(O value) {
        return this.field.codec().encode(this.getter.apply(value));
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }
}
