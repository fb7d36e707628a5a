/*
 * Subtype of RidePlanConfirmationPayload for the daily rides confirmation. The constructor passes
 * all fields to the parent, and writeToParcel is inherited, so the parent serializer writes the
 * parcel. This class's CREATOR reads the parcel back through its own deserializer into this
 * subtype. The visitor call and the type key set it apart from a plain ride-plan confirmation.
 */
package com.cytadex.carpool.gcm.rideconfirmation;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;

import java.io.IOException;

/**
 * Payload asking the driver to confirm the day's rides. It carries what a ride-plan confirmation
 * carries, written in the same layout by the inherited serializer; its type, visitor call,
 * CREATOR and deserializer are its own.
 */
public class DailyRidePlanConfirmationPayload extends RidePlanConfirmationPayload {

    public DailyRidePlanConfirmationPayload(String gcmId, ServerId rideId, long rideDate, String rideName) {
        super(gcmId, rideId, rideDate, rideName);
    }

    @Override
    public void accept(PayloadVisitor visitor) {
        // Dispatches to the daily visit method instead of the parent's ride-plan one.
        visitor.visitDailyRidePlanConfirmation(this);
    }

    /* #### Parcelable implementation - start #### */
    public static final Parcelable.Creator<DailyRidePlanConfirmationPayload> CREATOR = new Parcelable.Creator<DailyRidePlanConfirmationPayload>() {
        @Override
        public DailyRidePlanConfirmationPayload createFromParcel(final Parcel in) {
            // Goes through this class's deserializer, so unparcelling gives the daily subtype and
            // not its parent.
            return ParcelHelper.readFromParcel(in, deserializer);
        }

        @Override
        public DailyRidePlanConfirmationPayload[] newArray(final int size) {
            return new DailyRidePlanConfirmationPayload[size];
        }
    };

    /**
     * Reads the fields in the order the parent serializer writes them, so changing either order
     * breaks the other.
     */
    public static final Deserializer<DailyRidePlanConfirmationPayload> deserializer = new DeserializerBase<DailyRidePlanConfirmationPayload>(DailyRidePlanConfirmationPayload.class) {
        @Override
        protected DailyRidePlanConfirmationPayload read(DataReader reader, int version) throws IOException {
            final String uuid = reader.readString();
            final ServerId rideId = reader.readObject(ServerId.DESERIALIZER);
            final long rideDate = reader.readLong();
            // Read as nullable to match writeNullableString, since rideName may be absent.
            final String rideName = reader.readNullableString();
            return new DailyRidePlanConfirmationPayload(uuid, rideId, rideDate, rideName);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Only version 0 is accepted.
            return version == 0;
        }
    };
    /* #### Parcelable implementation - end #### */

    @Override
    public String getType() {
        // Type key compared in equals and hashCode.
        return "daily_rides_confirmation";
    }
}
