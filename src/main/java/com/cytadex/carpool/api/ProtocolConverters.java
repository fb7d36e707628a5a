/*
 * Converts the wire protocol's Thrift structs to the app's own value types and back, and picks the
 * Thrift serializer or deserializer from an HTTP content type. Each struct converter maps null to
 * null, so callers can pass optional fields straight through. The request classes call
 * createSerializer when they write a body and createDeserializer when they read a success or error
 * body, so both ends agree on binary or JSON through the Content-Type.
 */
package com.cytadex.carpool.api;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.cytadex.carpool.net.request.errors.BadRequestException;
import com.cytadex.carpool.net.request.errors.BadResponseException;
import com.cytadex.carpool.net.request.errors.UnexpectedInterlocutorException;
import com.cytadex.carpool.util.CameraDescriptor;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.DayTime;
import com.cytadex.carpool.util.time.DaysOfWeek;
import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.MediaType;
import com.telmezo.cytadex.protocol.carpool.MVDaysOfWeek;
import com.telmezo.cytadex.protocol.carpool.MVRideLocationDescriptor;
import com.telmezo.cytadex.protocol.carpool.MVStreetViewDetails;
import com.telmezo.cytadex.protocol.common.MVBoundingBox;
import com.telmezo.cytadex.protocol.common.MVDayTime;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.users.MVClientResolution;
import com.telmezo.cytadex.protocol.users.MVLocale;

import java.text.ParseException;
import java.util.Locale;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TTransportException;

public class ProtocolConverters {

    /**
     * Shared, stateless factories; each serializer or deserializer built below wraps one of them.
     */
    private static final TProtocolFactory binaryFactory = new TBinaryProtocol.Factory();
    private static final TProtocolFactory jsonFactory = new TJSONProtocol.Factory();

    /**
     * Chooses the decoder from the response's Content-Type: a type matching application/octet gets
     * the binary protocol and application/json gets the JSON protocol. Any other type is a
     * failure. When the SERVER_SEND_TIME header is also absent, the failure is an
     * UnexpectedInterlocutorException rather than a plain BadResponseException, so callers can
     * tell the two cases apart.
     */
    public static TDeserializer createDeserializer(NetworkResponse response) throws BadResponseException {
        try {
            MediaType contentType = MediaType.parse(response.headers.get("Content-Type"));

            if ((contentType != null) && contentType.matches("application/octet")) {
                return new TDeserializer(binaryFactory);
            }
            else if ((contentType != null) && contentType.matches("application/json")) {
                return new TDeserializer(jsonFactory);
            }
            else if (response.headers.get("SERVER_SEND_TIME") == null) {
                throw new UnexpectedInterlocutorException("Unexpected Content-Type " + contentType + " and " + "missing SERVER_SEND_TIME header");
            }
            else {
                throw new BadResponseException("Unrecognized Content-Type: " + contentType);
            }
        } catch (ParseException | TTransportException e) {
            throw new BadResponseException(e);
        }
    }

    /**
     * Works like createDeserializer, but for outgoing bodies. The method declares no checked
     * exceptions, so every failure, including an unknown type, is a BadRequestException thrown
     * unchecked.
     */
    public static TSerializer createSerializer(String contentType) {
        try {
            MediaType type = MediaType.parse(contentType);

            if ((type != null) && type.matches("application/octet")) {
                return new TSerializer(binaryFactory);
            } else if ((type != null) && type.matches("application/json")) {
                return new TSerializer(jsonFactory);
            } else {
                throw new BadRequestException("Unrecognized Content-Type: " + type);
            }
        } catch (ParseException | TTransportException ex) {
            throw new BadRequestException(ex);
        }
    }

    public static BoxE6 toBoxE6(MVBoundingBox boundingBox) {
        if (boundingBox == null)
            return null;

        // The BoxE6 argument order is south, north, west, east.
        return new BoxE6(boundingBox.south, boundingBox.north, boundingBox.west, boundingBox.east);
    }

    public static DayTime toDayTime(MVDayTime time) {
        if (time == null)
            return null;

        return new DayTime(time.getHour(), time.getMinute());
    }

    public static DaysOfWeek toDaysOfWeek(MVDaysOfWeek daysOfWeeks) {
        if (daysOfWeeks == null)
            return null;

        // Packs the seven flags into a bit mask, with Sunday as bit 0 through Saturday as bit 6;
        // for example, Monday and Friday give 2 | 32 = 34.
        int days = 0;

        if (daysOfWeeks.isSunday())
            days |= 1;

        if (daysOfWeeks.isMonday())
            days |= 2;

        if (daysOfWeeks.isTuesday())
            days |= 4;

        if (daysOfWeeks.isWednesday())
            days |= 8;

        if (daysOfWeeks.isThursday())
            days |= 16;

        if (daysOfWeeks.isFriday())
            days |= 32;

        if (daysOfWeeks.isSaturday())
            days |= 64;

        return new DaysOfWeek(days);
    }

    public static LatLonE6 toLatLonE6(MVLatLon latLon) {
        if (latLon == null)
            return null;

        return new LatLonE6(latLon.latitude, latLon.longitude);
    }

    public static LocationDescriptor toLocationDescriptor(MVRideLocationDescriptor descriptor) {
        if (descriptor == null)
            return null;

        String name = descriptor.getName();

        String address = descriptor.getAddress();

        LatLonE6 coordinates = toLatLonE6(descriptor.getLatLon());

        // The viewport is derived from the coordinates alone.
        BoxE6 viewport = BoxE6.fromPoints(coordinates);

        CameraDescriptor camera = toCameraDescriptor(descriptor.getStreetViewDetails());

        return new LocationDescriptor(name, address, coordinates, viewport, camera);
    }

    public static ServerId toServerId(int id) {
        return new ServerId(id);
    }

    public static CameraDescriptor toCameraDescriptor(MVStreetViewDetails details) {
        if (details == null) {
            return null;
        }

        // The struct values are narrowed to float. CameraDescriptor takes bearing, tilt, zoom,
        // which differs from the MVStreetViewDetails order of zoom, bearing, tilt, so the two
        // constructor calls in this class must stay in step.
        float zoom = (float) details.getZoom();

        float bearing = (float) details.getBearing();

        float tilt = (float) details.getTilt();

        return new CameraDescriptor(bearing, tilt, zoom);
    }

    public static MVDayTime toMVDayTime(DayTime time) {
        if (time == null) {
            return null;
        }

        return new MVDayTime(time.getHour(), time.getMinute());
    }

    public static MVDaysOfWeek toMVDaysOfWeek(DaysOfWeek daysOfWeek) {
        if (daysOfWeek == null)
            return null;

        // Tests the same one-bit values that toDaysOfWeek sets, so a mask of 34 comes back as
        // Monday and Friday only.
        boolean sunday = daysOfWeek.contains(1);
        boolean monday = daysOfWeek.contains(2);
        boolean tuesday = daysOfWeek.contains(4);
        boolean wednesday = daysOfWeek.contains(8);
        boolean thursday  =daysOfWeek.contains(16);
        boolean friday = daysOfWeek.contains(32);
        boolean saturday = daysOfWeek.contains(64);

        return new MVDaysOfWeek(sunday, monday, tuesday, wednesday, thursday, friday, saturday);
    }

    public static MVLatLon toMVLatLon(LatLonE6 latLon) {
        if (latLon == null)
            return null;

        return new MVLatLon(latLon.getLatitudeE6(), latLon.getLongitudeE6());
    }

    public static MVLocale toMVLocale(Locale locale) {
        if (locale == null)
            return null;

        // Copies language, country and variant field by field; for Locale.US the language is "en"
        // and the country is "US".
        MVLocale result = new MVLocale();
        result.setLanguage(locale.getLanguage());
        result.setCountry(locale.getCountry());
        result.setVariant(locale.getVariant());
        return result;
    }

    public static MVRideLocationDescriptor toMVRideLocationDescriptor(LocationDescriptor descriptor) {
        if (descriptor == null)
            return null;

        String name = descriptor.getName();

        String address = descriptor.getAddress();

        MVLatLon point = toMVLatLon(descriptor.getCoordinates());

        // The street-view details are optional on the struct and are set afterwards; they are null
        // when the descriptor has no camera.
        MVRideLocationDescriptor result = new MVRideLocationDescriptor(point, name, address);
        result.setStreetViewDetails(toMVStreetViewDetails(descriptor.getCamera()));
        return result;
    }

    /**
     * Unlike the struct converters, toInt and toShort dereference serverId, so a null id throws.
     */
    public static int toInt(ServerId serverId) {
        return serverId.getValue();
    }

    public static short toShort(ServerId serverId) {
        int id = serverId.getValue();
        // Rejects ids outside -32768..32767 instead of letting the cast wrap; without the check,
        // 40000 would become -25536.
        if (id > Short.MAX_VALUE || id < Short.MIN_VALUE) {
            throw new IllegalArgumentException("The given server id is not short: " + id);
        }

        return (short) id;
    }

    public static MVStreetViewDetails toMVStreetViewDetails(CameraDescriptor camera) {
        if (camera == null) {
            return null;
        }

        float zoom = camera.getZoom();

        float bearing = camera.getBearing();

        float tilt = camera.getTilt();

        return new MVStreetViewDetails(zoom, bearing, tilt);
    }

    /**
     * Buckets the screen density into a resolution the server knows, rounding up. Each bound is
     * inclusive, so 160 dpi maps to Android_160, 213 and 240 map to Android_240, 420 maps to
     * Android_480, and anything above 480 maps to Android_640.
     */
    public static MVClientResolution getClientResolution(Context context) {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;

        if (densityDpi <= 160) {
            return MVClientResolution.Android_160;
        } else if (densityDpi <= 240) {
            return MVClientResolution.Android_240;
        } else if (densityDpi <= 320) {
            return MVClientResolution.Android_320;
        } else if (densityDpi <= 480) {
            return MVClientResolution.Android_480;
        } else {
            return MVClientResolution.Android_640;
        }
    }

}
