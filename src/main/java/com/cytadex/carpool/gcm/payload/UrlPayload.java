/*
 * Push payload of type "url" that carries a required URL, an optional label and a boolean, plus
 * the GCM id, and reaches visitors through visitUrl. Title and text notifications come from
 * BasicNotificationGcmPayload. SERIALIZER writes gcmId, url, label and the flag in that order,
 * using the nullable string form only for the label, and DESERIALIZER reads the same sequence back
 * into the constructor.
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
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;

/**
 * Payload holding a required URL, an optional label and a flag (the push's in_app) that opens
 * the URL in the app's web view.
 */
public class UrlPayload extends BasicNotificationGcmPayload {
    private final String url;
    private final String label;
    private final boolean external;

    public UrlPayload(String gcmId, String url, String label, boolean external) {
        super(gcmId);

        Preconditions.checkNotNull(url, "url");
        this.url = url;

        // The label may be null. It is the only field written with writeNullableString, so a null
        // label survives a parcel round trip, while a null url is rejected in the constructor.
        this.label = label;

        this.external = external;
    }

    @Override
    public void accept(PayloadVisitor visitor) {
        visitor.visitUrl(this);
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the external field unchanged, so the result is whatever the constructor's external
     * argument was.
     */
    public boolean isWebPage() {
        return external;
    }

    /* #### Parcelable implementation - start #### */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UrlPayload> CREATOR = new Parcelable.Creator<UrlPayload>() {
        @Override
        public UrlPayload createFromParcel(final Parcel in) {
            return ParcelHelper.readFromParcel(in, DESERIALIZER);
        }

        @Override
        public UrlPayload[] newArray(final int size) {
            return new UrlPayload[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        ParcelWriter.writeToParcel(out, this, SERIALIZER);
    }

    public static final Serializer2<UrlPayload> SERIALIZER = new SerializerBase<UrlPayload>(0) {
        @Override
        protected void write(UrlPayload value,
                             DataWriter writer) throws IOException {
            String uuid = value.gcmId;
            writer.writeString(uuid);

            writer.writeString(value.url);
            // The label uses the nullable string form, which DESERIALIZER mirrors with
            // readNullableString at the same position.
            writer.writeNullableString(value.label);
            writer.writeBoolean(value.external);
        }
    };

    public static final Deserializer<UrlPayload> DESERIALIZER = new DeserializerBase<UrlPayload>(UrlPayload.class) {
        @Override
        protected UrlPayload read(DataReader reader, int version) throws IOException {
            final String uuid = reader.readString();
            final String url = reader.readString();
            final String label = reader.readNullableString();
            final boolean external = reader.readBoolean();
            return new UrlPayload(uuid, url, label, external);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Only version 0 is read, the number SERIALIZER is constructed with.
            return version == 0;
        }
    };
    /* #### Parcelable implementation - end #### */

    @Override
    public String getType() {
        // Compared together with gcmId by equals and hashCode; url, label and the flag are not.
        return "url";
    }
}
