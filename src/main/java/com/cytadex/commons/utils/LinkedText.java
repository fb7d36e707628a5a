/*
 * Pairs a format string with a list of string pairs and moves both through Android parcels using a
 * versioned serializer. writeToParcel hands this object to ParcelWriter and CREATOR reads it back
 * through ParcelHelper, so both directions share the serializer's layout.
 */
package com.cytadex.commons.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.VersionedSerializer;

import java.io.IOException;
import java.util.List;

public class LinkedText implements Parcelable {

    /**
     * Both fields are package-private and have no getters; the serializer reads them directly.
     */
    @NonNull
    final String format;

    @NonNull
    final List<Pair2<String, String>> links;

    public LinkedText(@NonNull String format, @NonNull List<Pair2<String, String>> links) {
        this.format = Preconditions.checkNotNull(format, "format");
        // Both arguments pass through Preconditions.checkNotNull, and the list is stored as given
        // rather than copied here.
        this.links = Preconditions.checkNotNull(links, "links");
    }

    public static final Creator<LinkedText> CREATOR = new Creator<LinkedText>() {
        @Override
        public LinkedText createFromParcel(Parcel in) {
            return ParcelHelper.read(in, serializer);
        }

        @Override
        public LinkedText[] newArray(int size) {
            return new LinkedText[size];
        }
    };

    public static final Serializer<LinkedText> serializer = new VersionedSerializer<LinkedText>(LinkedText.class, 0) {

        // Each pair is written as two strings through Pair2.pairSerializer, and the same instance
        // is used both to write and to read the list.
        private final Serializer<Pair2<String, String>> linkSerializer =
                Pair2.pairSerializer(Serializer.STRING, Serializer.STRING);

        @Override
        protected void write(LinkedText value, DataWriter writer) throws IOException {
            // The layout is the format first and then the list, and read consumes them in this
            // order; swapping either side would misread the data.
            writer.writeString(value.format);
            writer.writeList(value.links, linkSerializer);
        }

        @Override
        protected LinkedText read(DataReader reader, int version) throws IOException {
            String format = reader.readString();
            List<Pair2<String, String>> links = reader.readList(linkSerializer);
            return new LinkedText(format, links);
        }

        @Override
        protected boolean supportsVersion(int version) {
            // Only version 0 is accepted, so a layout change needs a new version number and
            // matching read logic.
            return version == 0;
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
