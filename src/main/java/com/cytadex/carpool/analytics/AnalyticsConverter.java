/*
 * Translates the app's analytics enums and events into the protocol types written to the Kinesis
 * analytics stream. Three static EnumMaps, filled once in static initializers, hold the flow,
 * event and attribute key lookups. Each toProtocol...Key method reads its map and throws
 * IllegalStateException when a key has no entry. toProtocolEvent maps the event key, copies the
 * timestamp and runs every attribute entry through attributeConverter, which delegates to
 * toProtocolAttribute. eventConverter wraps toProtocolEvent so FlowRecord can convert a whole
 * event list with one CollectionTransforms.transformAll call.
 */
package com.cytadex.carpool.analytics;

import com.cytadex.commons.utils.collections.CollectionTransforms;
import com.cytadex.commons.utils.collections.Transformer;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsAttribute;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsAttributeKey;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsEvent;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsEventKey;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsFlowKey;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

public class AnalyticsConverter {

    /**
     * Flow-key lookup, created inline so the first static block can fill it. Many app keys map to
     * protocol keys with other names, e.g. REGISTRATION_ACTIVITY becomes
     * CARPOOL_DRIVER_REGISTRATION, so the mapping cannot be derived by matching enum names.
     */
    private static final Map<AnalyticsFlowKey, MVAnalyticsFlowKey> flowKeyMap = new EnumMap<>(AnalyticsFlowKey.class);

    /**
     * Event-key lookup; as a static final field it is assigned exactly once, in the second static
     * block, before any method of this class can read it.
     */
    private static final Map<AnalyticsEventKey, MVAnalyticsEventKey> eventKeyMap;

    /**
     * Attribute-key lookup, assigned in the third static block under the same once-only rule as
     * eventKeyMap.
     */
    private static final Map<AnalyticsAttributeKey, MVAnalyticsAttributeKey> attributeKeyMap;

    static {
        // Any AnalyticsFlowKey constant left out of this block makes toProtocolFlowKey throw when
        // a record for it is converted, so a new flow key needs an entry here.
        flowKeyMap.put(AnalyticsFlowKey.OPEN_APP, MVAnalyticsFlowKey.OPEN_APP);
        flowKeyMap.put(AnalyticsFlowKey.CRASH, MVAnalyticsFlowKey.CRASH);
        flowKeyMap.put(AnalyticsFlowKey.CARPOOL_DRIVER_ALL_RIDES, MVAnalyticsFlowKey.CARPOOL_DRIVER_ALL_RIDES);
        flowKeyMap.put(AnalyticsFlowKey.REGISTRATION_ACTIVITY, MVAnalyticsFlowKey.CARPOOL_DRIVER_REGISTRATION);
        flowKeyMap.put(AnalyticsFlowKey.RIDE_DETAILS_ACTIVITY, MVAnalyticsFlowKey.CARPOOL_DRIVER_RIDE_DETAILS);
        // Renamed pairs such as this one, PASSENGER_RIDE_DETAILS_ACTIVITY becoming
        // CARPOOL_PASSENGER_DETAILS, are the reason the table is written out rather than built
        // from names.
        flowKeyMap.put(AnalyticsFlowKey.PASSENGER_RIDE_DETAILS_ACTIVITY, MVAnalyticsFlowKey.CARPOOL_PASSENGER_DETAILS);
        flowKeyMap.put(AnalyticsFlowKey.RIDE_DETAILS_MAP_ACTIVITY, MVAnalyticsFlowKey.CARPOOL_DRIVER_RIDE_DETAILS_MAP);
        flowKeyMap.put(AnalyticsFlowKey.ADD_NEW_RIDE_ACTIVITY, MVAnalyticsFlowKey.CARPOOL_DRIVER_ADD_RIDE);
        flowKeyMap.put(AnalyticsFlowKey.EDIT_RIDE_ACTIVITY, MVAnalyticsFlowKey.CARPOOL_DRIVER_EDIT_RIDE);
        flowKeyMap.put(AnalyticsFlowKey.USER_PROFILE_ACTIVITY, MVAnalyticsFlowKey.CARPOOL_DRIVER_PROFILE);
        flowKeyMap.put(AnalyticsFlowKey.BANK_ACCOUNT_ACTIVITY, MVAnalyticsFlowKey.CARPOOL_DRIVER_BANK_ACCOUNT);
        flowKeyMap.put(AnalyticsFlowKey.CARPOOL_DRIVER_SET_LOCATION, MVAnalyticsFlowKey.CARPOOL_DRIVER_SET_LOCATION);
        flowKeyMap.put(AnalyticsFlowKey.CARPOOL_LOCATION_SEARCH, MVAnalyticsFlowKey.CARPOOL_LOCATION_SEARCH);
        flowKeyMap.put(AnalyticsFlowKey.CARPOOL_BALANCE, MVAnalyticsFlowKey.CARPOOL_BALANCE);
        flowKeyMap.put(AnalyticsFlowKey.DRIVER_REQUEST_HEAD, MVAnalyticsFlowKey.DRIVER_REQUEST_HEAD);
        flowKeyMap.put(AnalyticsFlowKey.SET_PRICE, MVAnalyticsFlowKey.SET_PRICE);
        flowKeyMap.put(AnalyticsFlowKey.WEB_VIEW_ACTIVITY, MVAnalyticsFlowKey.WEB_VIEW_SCREEN);
        flowKeyMap.put(AnalyticsFlowKey.WEB_VIEW_ACTIVITY, MVAnalyticsFlowKey.WEB_VIEW_SCREEN);
        flowKeyMap.put(AnalyticsFlowKey.CARPOOL_SEARCH_LOCATION_ACTIVITY, MVAnalyticsFlowKey.CARPOOL_DRIVER_SEARCH_LOCATION);
        flowKeyMap.put(AnalyticsFlowKey.DRIVER_REMINDER_SETTINGS, MVAnalyticsFlowKey.DRIVER_REMINDER_SETTINGS);
        flowKeyMap.put(AnalyticsFlowKey.PUSH, MVAnalyticsFlowKey.PUSH);
    }

    static {
        // A constant missing here makes toProtocolEventKey throw; a few entries rename, e.g.
        // OPEN_ACTIVITY becomes OPEN_SCREEN and PUSH_POPUP_SHOWN becomes POPUP_SHOWN.
        eventKeyMap = new EnumMap<>(AnalyticsEventKey.class);
        eventKeyMap.put(AnalyticsEventKey.OPEN_ACTIVITY, MVAnalyticsEventKey.OPEN_SCREEN);
        eventKeyMap.put(AnalyticsEventKey.CLOSE_ACTIVITY, MVAnalyticsEventKey.CLOSE_SCREEN);
        eventKeyMap.put(AnalyticsEventKey.BUTTON_CLICK, MVAnalyticsEventKey.BUTTON_CLICK);
        eventKeyMap.put(AnalyticsEventKey.STEP_LOADED, MVAnalyticsEventKey.STEP_LOADED);
        eventKeyMap.put(AnalyticsEventKey.FB_SUCCESS, MVAnalyticsEventKey.FB_SUCCESS);
        eventKeyMap.put(AnalyticsEventKey.PHONE_CONFIRMATION, MVAnalyticsEventKey.PHONE_CONFIRMATION);
        eventKeyMap.put(AnalyticsEventKey.PHONE_VALIDATION_FAILED, MVAnalyticsEventKey.PHONE_VALIDATION_FAILED);
        eventKeyMap.put(AnalyticsEventKey.SAVE_SUCCESS, MVAnalyticsEventKey.SAVE_SUCCESS);
        eventKeyMap.put(AnalyticsEventKey.RIDE_RECEIVED, MVAnalyticsEventKey.RIDE_RECEIVED);
        eventKeyMap.put(AnalyticsEventKey.OPEN_SIDE_MENU, MVAnalyticsEventKey.OPEN_SIDE_MENU);
        eventKeyMap.put(AnalyticsEventKey.LOCATION_CLICKED, MVAnalyticsEventKey.LOCATION_CLICKED);
        eventKeyMap.put(AnalyticsEventKey.RIDE_DETAILS_SHOWN, MVAnalyticsEventKey.RIDE_DETAILS_SHOWN);
        eventKeyMap.put(AnalyticsEventKey.REQUEST_HEAD_CLICKED, MVAnalyticsEventKey.REQUEST_HEAD_CLICKED);
        eventKeyMap.put(AnalyticsEventKey.REQUEST_HEAD_DISMISSED, MVAnalyticsEventKey.REQUEST_HEAD_DISMISSED);
        eventKeyMap.put(AnalyticsEventKey.MESSAGE_BAR_SHOWN, MVAnalyticsEventKey.MESSAGE_BAR_SHOWN);
        eventKeyMap.put(AnalyticsEventKey.MESSAGE_BAR_TAPPED, MVAnalyticsEventKey.MESSAGE_BAR_TAPPED);
        eventKeyMap.put(AnalyticsEventKey.WEB_VIEW_LOAD, MVAnalyticsEventKey.WEB_VIEW_LOAD);
        eventKeyMap.put(AnalyticsEventKey.PUSH_RECEIVED, MVAnalyticsEventKey.PUSH_RECEIVED);
        eventKeyMap.put(AnalyticsEventKey.PUSH_REJECTED, MVAnalyticsEventKey.PUSH_REJECTED);
        eventKeyMap.put(AnalyticsEventKey.PUSH_CLICKED, MVAnalyticsEventKey.PUSH_CLICKED);
        eventKeyMap.put(AnalyticsEventKey.PUSH_DISMISSED, MVAnalyticsEventKey.PUSH_DISMISSED);
        eventKeyMap.put(AnalyticsEventKey.PUSH_PAYLOAD_DOWNLOADED, MVAnalyticsEventKey.PUSH_PAYLOAD_DOWNLOADED);
        eventKeyMap.put(AnalyticsEventKey.PUSH_POPUP_SHOWN, MVAnalyticsEventKey.POPUP_SHOWN);
        eventKeyMap.put(AnalyticsEventKey.PUSH_PARSE_ERROR, MVAnalyticsEventKey.PUSH_PARSE_ERROR);
        eventKeyMap.put(AnalyticsEventKey.VALIDATE_COUPON_STATUS, MVAnalyticsEventKey.VALIDATE_COUPON_STATUS);
        eventKeyMap.put(AnalyticsEventKey.PARKING_RESERVED_POPUP_SHOWN, MVAnalyticsEventKey.PARKING_RESERVED_POPUP_SHOWN);
        eventKeyMap.put(AnalyticsEventKey.PARKING_NOT_RESERVED_POPUP_SHOWN, MVAnalyticsEventKey.PARKING_NOT_RESERVED_POPUP_SHOWN);
        eventKeyMap.put(AnalyticsEventKey.PARKING_CELL_SHOWN, MVAnalyticsEventKey.PARKING_CELL_SHOWN);
        eventKeyMap.put(AnalyticsEventKey.CARPOOL_GOOGLE_SEARCH_FAILURE, MVAnalyticsEventKey.CARPOOL_GOOGLE_SEARCH_FAILURE);
        eventKeyMap.put(AnalyticsEventKey.CARPOOL_CYTADEX_SEARCH_FAILURE, MVAnalyticsEventKey.CARPOOL_CYTADEX_SEARCH_FAILURE);
    }

    static {
        // A constant missing here makes toProtocolAttributeKey throw, and with it the whole event
        // that carries the attribute; GPS_STATUS, for example, is renamed to GPS_STATE.
        attributeKeyMap = new EnumMap<>(AnalyticsAttributeKey.class);
        attributeKeyMap.put(AnalyticsAttributeKey.FLOW_KEY_ID, MVAnalyticsAttributeKey.FLOW_KEY_ID);
        attributeKeyMap.put(AnalyticsAttributeKey.GPS_STATUS, MVAnalyticsAttributeKey.GPS_STATE);
        attributeKeyMap.put(AnalyticsAttributeKey.TYPE, MVAnalyticsAttributeKey.TYPE);
        attributeKeyMap.put(AnalyticsAttributeKey.SUCCESS, MVAnalyticsAttributeKey.SUCCESS);
        attributeKeyMap.put(AnalyticsAttributeKey.IS_RECURRING_RIDE, MVAnalyticsAttributeKey.IS_RECURRING_RIDE);
        attributeKeyMap.put(AnalyticsAttributeKey.RIDE_STATE, MVAnalyticsAttributeKey.RIDE_STATE);
        attributeKeyMap.put(AnalyticsAttributeKey.NUM_OF_REQ, MVAnalyticsAttributeKey.NUM_OF_REQ);
        attributeKeyMap.put(AnalyticsAttributeKey.NUM_OF_APPROVED, MVAnalyticsAttributeKey.NUM_OF_APPROVED);
        attributeKeyMap.put(AnalyticsAttributeKey.RIDE_ID, MVAnalyticsAttributeKey.RIDE_ID);
        attributeKeyMap.put(AnalyticsAttributeKey.PASSENGER_STATE, MVAnalyticsAttributeKey.PASSENGER_STATE);
        attributeKeyMap.put(AnalyticsAttributeKey.PHONE_NUMBER, MVAnalyticsAttributeKey.PHONE_NUMBER);
        attributeKeyMap.put(AnalyticsAttributeKey.SELECTED_CAPTION, MVAnalyticsAttributeKey.SELECTED_CAPTION);
        attributeKeyMap.put(AnalyticsAttributeKey.SELECTED_INDEX, MVAnalyticsAttributeKey.SELECTED_INDEX);
        attributeKeyMap.put(AnalyticsAttributeKey.SELECTED_FROM_HISTORY, MVAnalyticsAttributeKey.SELECTED_FROM_HISTORY);
        attributeKeyMap.put(AnalyticsAttributeKey.NUMBER_OF_RESULTS, MVAnalyticsAttributeKey.NUMBER_OF_RESULTS);
        attributeKeyMap.put(AnalyticsAttributeKey.QUERY_STRING, MVAnalyticsAttributeKey.QUERY_STRING);
        attributeKeyMap.put(AnalyticsAttributeKey.DESTINATION, MVAnalyticsAttributeKey.DESTINATION);
        attributeKeyMap.put(AnalyticsAttributeKey.DEEP_LINK, MVAnalyticsAttributeKey.DEEP_LINK);
        attributeKeyMap.put(AnalyticsAttributeKey.IS_NEW_DRIVER, MVAnalyticsAttributeKey.IS_NEW_DRIVER);
        attributeKeyMap.put(AnalyticsAttributeKey.DETOUR_REQUESTED, MVAnalyticsAttributeKey.DETOUR_REQUESTED);
        attributeKeyMap.put(AnalyticsAttributeKey.PRICE_RANK, MVAnalyticsAttributeKey.PRICE_RANK);
        attributeKeyMap.put(AnalyticsAttributeKey.WEB_VIEW_URL, MVAnalyticsAttributeKey.WEB_VIEW_URL);
        attributeKeyMap.put(AnalyticsAttributeKey.PUSH_ID, MVAnalyticsAttributeKey.PUSH_ID);
        attributeKeyMap.put(AnalyticsAttributeKey.PUSH_TYPE, MVAnalyticsAttributeKey.PUSH_TYPE);
        attributeKeyMap.put(AnalyticsAttributeKey.PUSH_TOPIC, MVAnalyticsAttributeKey.PUSH_TOPIC);
        attributeKeyMap.put(AnalyticsAttributeKey.SERVER_RESPONSE, MVAnalyticsAttributeKey.SERVER_RESPONSE);
        attributeKeyMap.put(AnalyticsAttributeKey.REFERRAL_CODE, MVAnalyticsAttributeKey.REFERRAL_CODE);
        attributeKeyMap.put(AnalyticsAttributeKey.PARKING_CELL_STATE, MVAnalyticsAttributeKey.PARKING_CELL_STATE);
        attributeKeyMap.put(AnalyticsAttributeKey.GOOGLE_SEARCH_FAILURE_REASON, MVAnalyticsAttributeKey.GOOGLE_SEARCH_FAILURE_REASON);
        attributeKeyMap.put(AnalyticsAttributeKey.CYTADEX_SEARCH_FAILURE_REASON, MVAnalyticsAttributeKey.CYTADEX_SEARCH_FAILURE_REASON);
        attributeKeyMap.put(AnalyticsAttributeKey.ALLOW_AUTO_CONFIRMED, MVAnalyticsAttributeKey.ALLOW_AUTO_CONFIRMED);
        attributeKeyMap.put(AnalyticsAttributeKey.CURRENT_REMINDER_SETTINGS, MVAnalyticsAttributeKey.CURRENT_REMINDER_SETTINGS);
    }

    /**
     * Adapter that exposes toProtocolAttribute as a Transformer, so toProtocolEvent can hand an
     * attribute entry set to CollectionTransforms.transformAll in one call.
     */
    public static final Transformer<Map.Entry<AnalyticsAttributeKey, String>, MVAnalyticsAttribute, RuntimeException> attributeConverter = new Transformer<Map.Entry<AnalyticsAttributeKey, String>, MVAnalyticsAttribute, RuntimeException>() {

        @Override
        public MVAnalyticsAttribute transform(Map.Entry<AnalyticsAttributeKey, String> obj) {
            return toProtocolAttribute(obj);
        }
    };

    /**
     * Adapter that exposes toProtocolEvent as a Transformer; FlowRecord.createPayload passes it to
     * transformAll to convert its whole event list.
     */
    public static final Transformer<AnalyticsEvent, MVAnalyticsEvent, RuntimeException> eventConverter = new Transformer<AnalyticsEvent, MVAnalyticsEvent, RuntimeException>() {

        @Override
        public MVAnalyticsEvent transform(AnalyticsEvent obj) {
            return toProtocolEvent(obj);
        }
    };

    /**
     * Looks the key up and turns a missing entry into an IllegalStateException naming the key, so
     * a gap in flowKeyMap shows up when the payload is built instead of as a null flow key inside
     * it. For a null flowKey, EnumMap.get returns null and the following flowKey.name() throws
     * NullPointerException.
     */
    public static MVAnalyticsFlowKey toProtocolFlowKey(AnalyticsFlowKey flowKey) {
        final MVAnalyticsFlowKey protocolFlowKey = flowKeyMap.get(flowKey);
        if (protocolFlowKey == null) {
            throw new IllegalStateException("Unknown flow key " + flowKey.name());
        }
        return protocolFlowKey;
    }

    /**
     * Same lookup-or-throw pattern for event keys; e.g. CLOSE_ACTIVITY yields CLOSE_SCREEN, while
     * an unmapped constant throws IllegalStateException with its name.
     */
    public static MVAnalyticsEventKey toProtocolEventKey(AnalyticsEventKey eventKey) {
        final MVAnalyticsEventKey pbEventKey = eventKeyMap.get(eventKey);
        if (pbEventKey == null) {
            throw new IllegalStateException("Unknown event key " + eventKey.name());
        }
        return pbEventKey;
    }

    /**
     * Same lookup-or-throw pattern for attribute keys; e.g. GPS_STATUS yields GPS_STATE.
     */
    public static MVAnalyticsAttributeKey toProtocolAttributeKey(AnalyticsAttributeKey attributeKey) {
        final MVAnalyticsAttributeKey pbAttr = attributeKeyMap.get(attributeKey);
        if (pbAttr == null) {
            throw new IllegalStateException("Unknown attribute key " + attributeKey.name());
        }
        return pbAttr;
    }

    /**
     * Only the key is translated; the value string is passed to the protocol attribute as is.
     */
    public static MVAnalyticsAttribute toProtocolAttribute(Map.Entry<AnalyticsAttributeKey, String> attribute) {
        MVAnalyticsAttributeKey key = toProtocolAttributeKey(attribute.getKey());
        String value = attribute.getValue();
        return new MVAnalyticsAttribute(key, value);
    }

    /**
     * Builds the protocol event from the mapped key, the event's own timestamp and one protocol
     * attribute per map entry. An unmapped event key throws before any attribute is converted.
     */
    public static MVAnalyticsEvent toProtocolEvent(AnalyticsEvent event) {
        MVAnalyticsEventKey key = toProtocolEventKey(event.getEventKey());
        long timestamp = event.getTimestamp();
        // An unmapped attribute key throws out of transformAll, so the whole event fails rather
        // than dropping just that attribute.
        final ArrayList<MVAnalyticsAttribute> attributes = CollectionTransforms.transformAll(event.getAttributes().entrySet(), attributeConverter);
        return new MVAnalyticsEvent(key, timestamp, attributes);
    }
}
