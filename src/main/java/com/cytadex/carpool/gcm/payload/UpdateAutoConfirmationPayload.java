/*
 * Push payload of type "change_confirmation_type" that carries an auto-confirmation flag and a
 * status given as a non-negative ordinal alongside the GCM id. It reaches visitors through
 * visitUpdateAutoConfirmation, and its title and text notifications come from
 * BasicNotificationGcmPayload. Parceling writes gcmId, the boolean and the int in that order
 * through SERIALIZER. DESERIALIZER reads the same sequence and passes it back through the
 * constructor.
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

public class UpdateAutoConfirmationPayload extends BasicNotificationGcmPayload {
    private boolean autoConfirmation;
    /**
     * Status kept as a raw int ordinal and parceled with writeInt. Like autoConfirmation, it is
     * excluded from equals and hashCode, which compare only gcmId and type.
     */
    private int statusOrdinal;

    public UpdateAutoConfirmationPayload(String gcmId, boolean autoConfirmation, int statusOrdinal) {
        super(gcmId);

        this.autoConfirmation = autoConfirmation;

        // This check also runs on deserialization, so a parcel holding a negative int fails here
        // rather than producing an object.
        Preconditions.checkNonNegative(statusOrdinal, "statusOrdinal");
        this.statusOrdinal = statusOrdinal;
    }

    @Override
    public void accept(PayloadVisitor visitor) {
        visitor.visitUpdateAutoConfirmation(this);
    }

    public int getStatusOrdinal() {
        return statusOrdinal;
    }

    public boolean isAutoConfirmation() {
        return autoConfirmation;
    }

    /* #### Parcelable implementation - start #### */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateAutoConfirmationPayload> CREATOR = new Parcelable.Creator<UpdateAutoConfirmationPayload>() {
        @Override
        public UpdateAutoConfirmationPayload createFromParcel(final Parcel in) {
            return ParcelHelper.readFromParcel(in, DESERIALIZER);
        }

        @Override
        public UpdateAutoConfirmationPayload[] newArray(final int size) {
            return new UpdateAutoConfirmationPayload[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        ParcelWriter.writeToParcel(out, this, SERIALIZER);
    }

    public static final Serializer2<UpdateAutoConfirmationPayload> SERIALIZER = new SerializerBase<UpdateAutoConfirmationPayload>(0) {
        @Override
        protected void write(UpdateAutoConfirmationPayload value,
                             DataWriter writer) throws IOException {
            String uuid = value.gcmId;
            writer.writeString(uuid);

            writer.writeBoolean(value.autoConfirmation);
            // The int follows the boolean; DESERIALIZER calls readBoolean then readInt, so the two
            // writes must keep this order.
            writer.writeInt(value.statusOrdinal);
        }
    };

    public static final Deserializer<UpdateAutoConfirmationPayload> DESERIALIZER = new DeserializerBase<UpdateAutoConfirmationPayload>(UpdateAutoConfirmationPayload.class) {
        @Override
        protected UpdateAutoConfirmationPayload read(DataReader reader, int version) throws IOException {
            final String uuid = reader.readString();
            final boolean autoConfirmation = reader.readBoolean();
            final int statusOrdinal = reader.readInt();
            return new UpdateAutoConfirmationPayload(uuid, autoConfirmation, statusOrdinal);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Accepts only version 0, matching the number SERIALIZER is constructed with; a layout
            // change needs both updated.
            return version == 0;
        }
    };
    /* #### Parcelable implementation - end #### */

    @Override
    public String getType() {
        // This type string, together with gcmId, is what GcmPayload.equals and hashCode compare.
        return "change_confirmation_type";
    }
}
