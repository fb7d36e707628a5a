/*
 * An immutable pair whose equality and hash depend on both members. Static factories build a
 * Serializer that writes the first member and then the second through the project's
 * DataWriter/DataReader, and reads them back in the same order.
 */
package com.cytadex.commons.utils;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.utils.collections.HashCodes;

import java.io.IOException;

public final class Pair2<F, S> {
    /**
     * The first member of the pair.
     */
    public final F first;

    /**
     * The second member of the pair.
     */
    public final S second;

    public Pair2(F f, S s) {
        first = f;
        second = s;
    }

    public static <F, S> Serializer<Pair2<F, S>> pairSerializer(Serializer<F> fSerializer, Serializer<S> sSerializer) {
        // A Serializer serves as both writer and reader here, because it is passed in both roles
        // for each member.
        return createPairSerializer(fSerializer, fSerializer, sSerializer, sSerializer);
    }

    public static <F, S> Serializer<Pair2<F, S>> createPairSerializer(final Serializer2<? super F> fSerializer, final Deserializer<? extends F> fDeserializer,
                                                                      final Serializer2<? super S> sSerializer, final Deserializer<? extends S> sDeserializer) {
        return new Serializer<Pair2<F, S>>() {
            @Override
            public void write(Pair2<F, S> value, DataWriter writer) throws IOException {
                // The order of the writes is the wire format. The read method must consume the
                // members in exactly this order.
                writer.writeObject(value.first, fSerializer);
                writer.writeObject(value.second, sSerializer);
            }

            @Override
            public Pair2<F, S> read(DataReader reader) throws IOException {
                F first = reader.readObject(fDeserializer);
                S second = reader.readObject(sDeserializer);
                return new Pair2<>(first, second);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Generic types are erased, so any two Pair2 instances with equal members compare equal,
        // whatever their declared type parameters.
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 that = (Pair2) o;
        // Null members are allowed: two pairs of nulls are equal.
        return ObjectUtils.equalsNullSafe(this.first, that.first) && ObjectUtils.equalsNullSafe(this.second, that.second);
    }

    @Override
    public int hashCode() {
        return HashCodes.hashInts(HashCodes.hashObject(this.first), HashCodes.hashObject(this.second));
    }

    public String toString() {
        // Null members print as "null", through string concatenation.
        return "(" + this.first + ", " + this.second + ")";
    }
}
