/*
 * Turns the string map of a push message into one of seven GcmPayload subclasses, chosen by the
 * map's type field, and builds a registry-backed PARSER for those same classes. parsePayload reads
 * the push id from the id field and passes it, with the map, to one per-type parse method, which
 * reads the keys it needs. An unknown type or an unparsable field ends in an exception that the
 * caller must handle.
 */
package com.cytadex.carpool.gcm;

import com.cytadex.carpool.gcm.payload.GcmPayload;
import com.cytadex.carpool.gcm.payload.InfoPayload;
import com.cytadex.carpool.gcm.payload.RidePayload;
import com.cytadex.carpool.gcm.payload.RideRequestPayload;
import com.cytadex.carpool.gcm.payload.UpdateAutoConfirmationPayload;
import com.cytadex.carpool.gcm.payload.UrlPayload;
import com.cytadex.carpool.gcm.rideconfirmation.DailyRidePlanConfirmationPayload;
import com.cytadex.carpool.gcm.rideconfirmation.RidePlanConfirmationPayload;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.io.serialization.SerializerRegistry;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.utils.ApplicationBugException;

import java.util.Map;

/**
 * Parses GcmPayload objects from the data map received in GCM messages.
 */
public class GcmPayloadParser {

    /**
     * Built once in the static block and never reassigned.
     */
    public static final Serializer<GcmPayload> PARSER;

    static {
        // Each payload class is registered under its own integer together with its serializer and
        // deserializer. The numbers 1 to 7 are each used once.
        SerializerRegistry.Builder<GcmPayload> builder = new SerializerRegistry.Builder<>();
        builder.register(1, InfoPayload.class, InfoPayload.SERIALIZER, InfoPayload.DESERIALIZER);
        builder.register(2, RidePayload.class, RidePayload.SERIALIZER, RidePayload.DESERIALIZER);
        builder.register(3, RidePlanConfirmationPayload.class, RidePlanConfirmationPayload.serializer, RidePlanConfirmationPayload.deserializer);
        builder.register(4, RideRequestPayload.class, RideRequestPayload.SERIALIZER, RideRequestPayload.DESERIALIZER);
        builder.register(5, UrlPayload.class, UrlPayload.SERIALIZER, UrlPayload.DESERIALIZER);
        builder.register(6, UpdateAutoConfirmationPayload.class, UpdateAutoConfirmationPayload.SERIALIZER, UpdateAutoConfirmationPayload.DESERIALIZER);
        builder.register(7, DailyRidePlanConfirmationPayload.class, DailyRidePlanConfirmationPayload.serializer, DailyRidePlanConfirmationPayload.deserializer);
        PARSER = builder.build();
    }

    private static DailyRidePlanConfirmationPayload parseDailyRidePlanConfirmation(String gcmId, Map<String, String> data) {
        ServerId rideId = ServerId.parse(data.get("ride_id"));
        // Long.parseLong throws NumberFormatException when ride_time is missing or not a number,
        // which aborts the whole parse.
        long rideDate = Long.parseLong(data.get("ride_time"));
        String rideName = data.get("ride_dest");

        return new DailyRidePlanConfirmationPayload(gcmId, rideId, rideDate, rideName);
    }

    public static GcmPayload parsePayload(Map<String, String> data) {
        String gcmId = data.get("id");
        String payloadType = data.get("type");

        // Switching on a null type throws NullPointerException before any case is tried. A map
        // without a type therefore fails like an unknown type, only with a different exception.
        switch (payloadType) {
            case "info":
                return parseInfo(gcmId, data);
            case "ride":
                return parseRide(gcmId, data);
            case "ride_plan_confirmation":
                return parseRidePlanConfirmation(gcmId, data);
            case "daily_rides_confirmation":
                return parseDailyRidePlanConfirmation(gcmId, data);
            case "ride_request":
                return parseRideRequest(gcmId, data);
            case "url":
                return parseUrl(gcmId, data);
            case "change_confirmation_type":
                return parseUpdateAutoConfirmation(gcmId, data);
        }

        String logInfo = "Received a GCM payload with unrecognized type: " + payloadType;
        // Every type not listed above ends here, so a type of poll throws ApplicationBugException.
        throw new ApplicationBugException("Received a GCM payload with unrecognized type: " + payloadType);
    }

    private static InfoPayload parseInfo(String gcmId, Map<String, String> data) {
        // Only the push id is kept, and the rest of the map is ignored.
        return new InfoPayload(gcmId);
    }

    private static RidePayload parseRide(String gcmId, Map<String, String> data) {
        ServerId rideId = ServerId.parse(data.get("ride_id"));

        return new RidePayload(gcmId, rideId);
    }

    private static RidePlanConfirmationPayload parseRidePlanConfirmation(String gcmId, Map<String, String> data) {
        ServerId rideId = ServerId.parse(data.get("ride_id"));
        // Uses the same keys as the daily confirmation parser: ride_id, ride_time as a long and
        // ride_dest as the name.
        long rideDate = Long.parseLong(data.get("ride_time"));
        String rideName = data.get("ride_dest");

        return new RidePlanConfirmationPayload(gcmId, rideId, rideDate, rideName);
    }

    private static RideRequestPayload parseRideRequest(String gcmId, Map<String, String> data) {
        ServerId rideId = ServerId.parse(data.get("ride_id"));
        // The passenger id is kept as a raw string and is null if the key is absent.
        String passenger = data.get("passenger_id");

        return new RideRequestPayload(gcmId, rideId, passenger);
    }

    private static UpdateAutoConfirmationPayload parseUpdateAutoConfirmation(String gcmId, Map<String, String> data) {
        boolean allowAutoConfirm = false;
        int ordinal = 0;
        if (data != null) {
            allowAutoConfirm = Boolean.parseBoolean(data.get("allow_auto"));
            // status_ordinal must be present and numeric, or Integer.parseInt throws. allow_auto
            // is true only for the text true, in any letter case.
            ordinal = Integer.parseInt(data.get("status_ordinal"));
        }
        return new UpdateAutoConfirmationPayload(gcmId, allowAutoConfirm, ordinal);
    }

    private static UrlPayload parseUrl(String gcmId, Map<String, String> data) {
        String url = data.get("url");
        String activityTitle = data.get("activity_title");
        // A missing or unrecognized in_app value gives false.
        boolean inApp = Boolean.parseBoolean(data.get("in_app"));

        return new UrlPayload(gcmId, url, activityTitle, inApp);
    }

}
