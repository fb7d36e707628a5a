/*
 * Wraps an int identifier as a value type, with decimal parsing and printing and equality by
 * value. Its serializer writes just the int, with no version, and Parcelable reuses it. It
 * implements ServerIdentifiable by returning itself, so ids and objects that carry ids can be
 * keyed the same way, as ServerIdMap does.
 */
package com.cytadex.carpool.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.utils.collections.NonThrowingTransformer;

import java.io.IOException;

public final  class ServerId implements  ServerIdentifiable, Parcelable {
    static {
        NonThrowingTransformer<ServerIdentifiable, ServerId> identifiableToId = ServerIdentifiable::getServerId;
        NonThrowingTransformer<ServerId, String> idToString = ServerId::toDecimalString;
        NonThrowingTransformer<String, ServerId> stringToId = ServerId::parse;
    }

    public static final Parcelable.Creator<ServerId> CREATOR = new Parcelable.Creator<ServerId>() {
        @Override
        public ServerId createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, DESERIALIZER);
        }

        @Override
        public ServerId[] newArray(int size) {
            return new ServerId[size];
        }
    };

    /**
     * Writes only the raw int with no version tag, so DESERIALIZER must read exactly one int back.
     */
    public static final Serializer<ServerId> SERIALIZER = new Serializer<ServerId>() {
        @Override
        public void write(ServerId value, DataWriter out) throws IOException {
            out.writeInt(value.getValue());
        }
    };

    public static final Deserializer<ServerId> DESERIALIZER = new Deserializer<ServerId>() {
        @Override
        public ServerId read(DataReader in) throws IOException {
            int value = in.readInt();
            return new ServerId(value);
        }
    };

    private final int value;

    public ServerId(int value) {
        this.value = value;
    }

    /**
     * Returns null instead of throwing for null, empty or non-integer text. "42" gives
     * ServerId(42), while "4x" or a value beyond int range gives null.
     */
    public static ServerId parse(String input) {
        if (input == null || input.isEmpty()) {
            return null;
        }

        try {
            return new ServerId(Integer.parseInt(input));
        } catch (NumberFormatException nfe) { /*ignore*/ }

        return null;
    }

    /**
     * Gives the same decimal text as toDecimalString and toString.
     */
    public String asString() {
        return String.valueOf(this.value);
    }

    public int getValue() {
        return value;
    }

    public String toDecimalString() {
        return Integer.toString(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ServerId))
            return false;
        return value == ((ServerId) obj).value;
    }

    /**
     * The hash is the value itself, which matches equals comparing values only.
     */
    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return toDecimalString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }

    /**
     * Lets a ServerId stand wherever a ServerIdentifiable is expected.
     */
    @NonNull
    @Override
    public ServerId getServerId() {
        return this;
    }
}
