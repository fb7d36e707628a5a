/*
 * Push payload of type "info" that carries nothing beyond its GCM id, with title and text
 * notifications inherited from BasicNotificationGcmPayload. It crosses process boundaries as a
 * Parcelable: writeToParcel hands the instance to SERIALIZER through ParcelWriter, and CREATOR
 * rebuilds it from DESERIALIZER through ParcelHelper, so the two must agree on field order and
 * version.
 */
package com.cytadex.carpool.gcm.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;

import java.io.IOException;

public class InfoPayload extends BasicNotificationGcmPayload {
    public InfoPayload(String gcmId) {
        super(gcmId);
    }

    @Override
    public void accept(PayloadVisitor visitor) {
        visitor.visitInfo(this);
    }

    /* #### Parcelable implementation - start #### */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InfoPayload> CREATOR = new Parcelable.Creator<InfoPayload>() {
        @Override
        public InfoPayload createFromParcel(final Parcel in) {
            return ParcelHelper.readFromParcel(in, DESERIALIZER);
        }

        @Override
        public InfoPayload[] newArray(final int size) {
            return new InfoPayload[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        ParcelWriter.writeToParcel(out, this, SERIALIZER);
    }

    /**
     * Writes only the gcmId, as a non-nullable string; the GcmPayload constructor has already
     * ensured it is non-null.
     */
    public static final Serializer2<InfoPayload> SERIALIZER = new SerializerBase<InfoPayload>(0) {
        @Override
        protected void write(InfoPayload value,
                             DataWriter writer) throws IOException {
            String uuid = value.gcmId;
            writer.writeString(uuid);
        }
    };

    public static final Deserializer<InfoPayload> DESERIALIZER = new DeserializerBase<InfoPayload>(InfoPayload.class) {
        @Override
        protected InfoPayload read(DataReader reader, int version) throws IOException {
            // Reads the single string SERIALIZER wrote and routes it back through the constructor,
            // so the non-null gcmId check runs again.
            final String uuid = reader.readString();
            return new InfoPayload(uuid);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Only version 0 is accepted, the same number SERIALIZER is built with; changing the
            // written layout means changing both.
            return version == 0;
        }
    };
    /* #### Parcelable implementation - end #### */

    @Override
    public String getType() {
        // Together with gcmId, this string is all that GcmPayload.equals and hashCode compare.
        return "info";
    }
}
