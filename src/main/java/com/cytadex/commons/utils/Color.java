/*
 * Wraps a 32-bit ARGB color as a value object. Equality and the hash both come from the raw int,
 * and toString gives a hex form. Parceling uses two separate objects: writeToParcel uses
 * serializer and CREATOR uses deserializer. Both handle exactly one int, so they must keep that
 * single-int layout in step.
 */
package com.cytadex.commons.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;

import java.io.IOException;

public class Color implements Parcelable {

    private final int argb;

    public static final Color BLACK = new Color(0xFF000000);

    @Nullable
    public static Color fromResource(@NonNull Context context, @ColorRes int resId) {
        // A resource id of 0 returns null without a lookup; any other id is resolved through
        // ContextCompat against the given context.
        return (resId != 0) ? new Color(ContextCompat.getColor(context, resId)) : null;
    }

    public Color(@ColorInt int argb) {
        this.argb = argb;
    }

    public int getArgb() {
        return argb;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Color)) {
            return false;
        }

        Color other = (Color) o;

        return argb == other.argb;
    }

    @Override
    public int hashCode() {
        // The hash is the ARGB int itself, which matches equals comparing that same int.
        return argb;
    }

    @Override
    public String toString() {
        // Fully opaque colors drop the alpha byte. For example, 0xFF336699 masks to 0x336699 and
        // prints as #336699. Any other alpha keeps all eight digits, so 0x80336699 fails the mask
        // test and prints as #80336699.
        if ((argb & 0xFF000000) == 0xFF000000) {
            return StringUtils.format("#%06x", argb & 0x00FFFFFF);
        }
        return StringUtils.format("#%08x", argb);
    }

    public static final Creator<Color> CREATOR = new Creator<Color>() {
        @Override
        public Color createFromParcel(Parcel in) {
            return ParcelHelper.read(in, deserializer);
        }

        @Override
        public Color[] newArray(int size) {
            return new Color[size];
        }
    };

    public static final Serializer2<Color> serializer = new Serializer2<Color>() {
        @Override
        public void write(Color value, @NonNull DataWriter writer) throws IOException {
            writer.writeInt(value.getArgb());
        }
    };

    public static final Deserializer<Color> deserializer = new Deserializer<Color>() {
        @Override
        public Color deserialize(@NonNull DataReader reader) throws IOException {
            int argb = reader.readInt();
            return new Color(argb);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.write(dest, this, serializer);
    }
}
