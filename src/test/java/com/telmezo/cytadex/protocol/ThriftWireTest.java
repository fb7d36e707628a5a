/*
 * Checks that Thrift request and reply bodies survive a round trip through the serializers
 * ProtocolConverters chooses for each content type. roundTrip writes a body and reads the bytes
 * into a second, possibly different struct, so one call can check both equality and how a reader
 * handles data it does not expect. Looped tests run once per content type, and the union and enum
 * tests use binary only.
 */
package com.telmezo.cytadex.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.net.request.errors.BadResponseException;
import com.telmezo.cytadex.protocol.carpool.MVCarPoolPrice;
import com.telmezo.cytadex.protocol.carpool.MVDriverCancelRideRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverCreateOrUpateRideRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverGetRideRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverHistoricalRide;
import com.telmezo.cytadex.protocol.carpool.MVDriverRide;
import com.telmezo.cytadex.protocol.carpool.MVJourneyInfo;
import com.telmezo.cytadex.protocol.carpool.MVRideConfirmationStatus;
import com.telmezo.cytadex.protocol.carpool.MVRideLocationDescriptor;
import com.telmezo.cytadex.protocol.carpool.MVStreetViewDetails;
import com.telmezo.cytadex.protocol.carpool.MVUpdateRideConfirmationStatusRequest;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage;
import com.telmezo.cytadex.protocol.kinesis.MVSurveyAnswers;
import com.telmezo.cytadex.protocol.users.MVClientResolution;
import com.telmezo.cytadex.protocol.users.MVCreateUserRequest;
import com.telmezo.cytadex.protocol.users.MVDownloadProviderKey;
import com.telmezo.cytadex.protocol.users.MVLocale;
import com.telmezo.cytadex.protocol.users.MVPhoneOsTypes;
import com.telmezo.cytadex.protocol.users.MVUserType;

import java.util.Collections;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.junit.Test;

/**
 * Request and reply bodies on the wire: present (mended) and generated types, a union, and what a
 * reader does with fields and enum values it does not know. Bodies are written and read with the
 * serializer and deserializer ProtocolConverters picks for the content type: application/octet is
 * binary, application/json is JSON.
 */
public class ThriftWireTest {
    /**
     * Each looped test runs once per entry, binary first and then JSON.
     */
    private static final String[] CONTENT_TYPES = {"application/octet", "application/json"};

    /**
     * Serializes with the serializer for contentType, then builds the deserializer from a
     * NetworkResponse whose Content-Type header is that same type. The result is read into "into",
     * which is returned. BadResponseException is rethrown as TException, so tests declare one
     * checked exception.
     */
    private static <T extends TBase<?, ?>> T roundTrip(TBase<?, ?> body, T into, String contentType) throws TException {
        byte[] bytes = ProtocolConverters.createSerializer(contentType).serialize(body);
        try {
            ProtocolConverters.createDeserializer(new NetworkResponse(bytes, Collections.singletonMap("Content-Type", contentType))).deserialize(into, bytes);
        } catch (BadResponseException e) {
            throw new TException(e);
        }
        return into;
    }

    @Test
    public void requestBodiesReadBackEqual() throws TException {
        // As CreateOrUpdateRideRequest builds it: a present struct holding generated ones.
        MVRideLocationDescriptor origin = new MVRideLocationDescriptor(new MVLatLon(32085300, 34781800), "Home", "1 Main St");
        origin.setStreetViewDetails(new MVStreetViewDetails(1.5f, 90f, 10f));
        MVJourneyInfo journey = new MVJourneyInfo(origin, new MVRideLocationDescriptor(new MVLatLon(31768300, 35213700), "Work", "2 High St"));
        journey.setOriginComment("gate B");
        MVCarPoolPrice price = new MVCarPoolPrice();
        price.setCurrencyCode("EUR");
        price.setAmount(12);
        MVDriverCreateOrUpateRideRequest ride = new MVDriverCreateOrUpateRideRequest(1700000000000L);
        ride.setJourney(journey);
        ride.setFullRidePrice(price);
        ride.setRideId(12);
        // As CreateDriverUserRequest builds it: a generated struct, with enums and optional fields.
        MVLocale locale = new MVLocale();
        locale.setLanguage("en");
        locale.setCountry("GB");
        locale.setVariant("");
        MVCreateUserRequest user = new MVCreateUserRequest();
        user.setLocale(locale);
        user.setOsType(MVPhoneOsTypes.Android);
        user.setClientResolution(MVClientResolution.Android_480);
        user.setDownloadProviderKey(new MVDownloadProviderKey("", "", ""));
        user.setNewUser(true);
        user.setCreationTime(1700000000000L);
        user.setUserType(MVUserType.CarPoolDriver);
        user.setMetroId((short) 61);

        for (String contentType : CONTENT_TYPES) {
            // Equality here covers the nested journey, street view details and price.
            assertEquals(contentType, ride, roundTrip(ride, new MVDriverCreateOrUpateRideRequest(), contentType));
            MVCreateUserRequest back = roundTrip(user, new MVCreateUserRequest(), contentType);
            assertEquals(contentType, user, back);
            // A field never set stays unset after the round trip, in both formats.
            assertFalse(back.isSetLocation());
        }
    }

    @Test
    public void unionReadsBackTheFieldThatWasSet() throws TException {
        MVDriverHistoricalRide historical = new MVDriverHistoricalRide();
        historical.isCanceled = true;
        // Assigning the public field does not mark it as set; this call does, so the value is
        // written.
        historical.setIsCanceledIsSet(true);
        // Only the historical ride branch of the union is set.
        MVDriverRide ride = roundTrip(MVDriverRide.historicalRide(historical), new MVDriverRide(), "application/octet");
        assertTrue(ride.isSetHistoricalRide());
        assertFalse(ride.isSetFutureRide());
        assertTrue(ride.getHistoricalRide().isCanceled());

        // A union branch holding a struct with a map, read back by key.
        MVServerMessage message = MVServerMessage.surveyAnswers(new MVSurveyAnswers(4, Collections.singletonMap("reason", "late")));
        MVServerMessage back = roundTrip(message, new MVServerMessage(), "application/octet");
        assertTrue(back.isSetSurveyAnswers());
        assertEquals("late", back.getSurveyAnswers().getAnswers().get("reason"));
    }

    @Test
    public void fieldTheReaderDoesNotKnowIsSkipped() throws TException {
        // Field 2 (daily) is unknown to MVDriverGetRideRequest, which has only field 1.
        for (String contentType : CONTENT_TYPES) {
            // setDaily returns the struct, so it chains after the constructor.
            MVDriverCancelRideRequest cancel = new MVDriverCancelRideRequest(7).setDaily(true);
            // The reader keeps field 1 (7) and skips field 2, which it does not have.
            assertEquals(contentType, 7, roundTrip(cancel, new MVDriverGetRideRequest(), contentType).rideId);
        }
    }

    @Test
    public void enumValueTheAppDoesNotKnowReadsAsNull() throws TException {
        // Field 1 is an i32 in both structs: a ride id there, the confirmation status here.
        MVUpdateRideConfirmationStatusRequest unknown = roundTrip(new MVDriverGetRideRequest(99), new MVUpdateRideConfirmationStatusRequest(), "application/octet");
        // 99 matches no MVRideConfirmationStatus value, so the field reads as null instead of
        // failing.
        assertNull(unknown.rideConfirmationStatus);
        // The app stores the ordinal as an index of DriverConfirmationStatus (EVERY_RIDE, EVERY_DAY, AUTO).
        MVUpdateRideConfirmationStatusRequest auto = roundTrip(new MVDriverGetRideRequest(2), new MVUpdateRideConfirmationStatusRequest(), "application/octet");
        // Wire value 2 reads as AUTO_CONFIRM, and its ordinal is also 2, which the app's index
        // lookup relies on.
        assertEquals(MVRideConfirmationStatus.AUTO_CONFIRM, auto.rideConfirmationStatus);
        assertEquals(2, auto.rideConfirmationStatus.ordinal());
    }
}
