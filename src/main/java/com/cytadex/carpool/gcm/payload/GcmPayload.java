package com.cytadex.carpool.gcm.payload;

import android.os.Parcelable;

import com.cytadex.carpool.gcm.notification.GcmNotification;
import com.cytadex.carpool.gcm.rideconfirmation.DailyRidePlanConfirmationPayload;
import com.cytadex.carpool.gcm.rideconfirmation.RidePlanConfirmationPayload;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.utils.ObjectUtils;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.HashCodes;

import java.io.IOException;
import java.util.Map;

/**
 * A parcelable object that represent a notification. Any subclass must have {@code CREATOR} field similar
 * to a regular {@link Parcelable}.
 */
public abstract class GcmPayload implements Parcelable {
    /**
     * The GCM identifier of this payload.
     */
    protected final String gcmId;

    /**
     * A null gcmId fails here, so every subclass rejects it before its own checks run.
     */
    public GcmPayload(String gcmId) {
        Preconditions.checkNotNull(gcmId, "gcmId");
        this.gcmId = gcmId;
    }

    public String getGcmId() {
        return gcmId;
    }

    /**
     * Accept the specified {@link PayloadVisitor}.
     *
     * @param visitor The visitor to accept.
     */
    public abstract void accept(PayloadVisitor visitor);

    /**
     * Get the type of this payload.
     *
     * @return The type of this payload.
     */
    public abstract String getType();

    /**
     * Create a notification from the specified payload data.
     */
    public abstract GcmNotification<?> createNotification(Map<String, String> payload);

    /**
     * Read serialized notification with the specified {@link com.cytadex.commons.io.serialization.DataReader} stream
     *
     * @return The notification object
     */
    public abstract GcmNotification<?> readNotification(DataReader io) throws IOException;

    /**
     * Write the notification with the specified {@link com.cytadex.commons.io.serialization.DataWriter} stream
     */
    public abstract void writeNotification(GcmNotification<?> notification, DataWriter io) throws IOException;

    /**
     * Equality uses only gcmId and getType(). Subclass fields such as a stop id or URL are not
     * compared, so two payloads of the same type and id are equal even if those fields differ. A
     * null obj fails the instanceof test.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GcmPayload)) {
            return false;
        }

        final GcmPayload other = (GcmPayload) obj;

        return gcmId.equals(other.gcmId) && ObjectUtils.equalsNullSafe(getType(), other.getType());
    }

    /**
     * Hashes the same two values equals compares, so equal payloads always share a hash.
     */
    @Override
    public int hashCode() {
        return HashCodes.hashInts(
                    HashCodes.hashObject(gcmId),
                    HashCodes.hashObject(getType()));
    }

    /**
     * One visit method per concrete payload. A new payload type needs a method here and an accept
     * override that calls it.
     */
    public static interface PayloadVisitor {
        void visitRide(RidePayload payload);

        void visitRideRequest(RideRequestPayload payload);

        void visitUpdateAutoConfirmation(UpdateAutoConfirmationPayload payload);

        void visitUrl(UrlPayload payload);

        void visitInfo(InfoPayload payload);

        void visitDailyRidePlanConfirmation(DailyRidePlanConfirmationPayload payload);

        void visitRidePlanConfirmation(RidePlanConfirmationPayload payload);
    }

    public static abstract class AbstractPayloadVisitor implements PayloadVisitor {
        /**
         * A null name fails the check.
         */
        protected AbstractPayloadVisitor(String name) {
            Preconditions.checkNotNull(name, "name");
        }
    }
}
