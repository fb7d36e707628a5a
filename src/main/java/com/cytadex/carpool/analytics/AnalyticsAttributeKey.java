/*
 * Lists the keys under which attribute values are stored on an AnalyticsEvent.
 * AnalyticsEventBuilder stores them in an EnumMap, so events built that way list their attributes
 * in the declaration order below.
 */
package com.cytadex.carpool.analytics;

public enum AnalyticsAttributeKey {
    FLOW_KEY_ID,
    GPS_STATUS,
    TYPE,
    SUCCESS,
    IS_RECURRING_RIDE,
    RIDE_STATE,
    NUM_OF_REQ,
    NUM_OF_APPROVED,
    RIDE_ID,
    PASSENGER_STATE,
    PHONE_NUMBER,
    SELECTED_CAPTION,
    SELECTED_INDEX,
    SELECTED_FROM_HISTORY,
    NUMBER_OF_RESULTS,
    QUERY_STRING,
    DESTINATION,

    DEEP_LINK,
    IS_NEW_DRIVER,
    DETOUR_REQUESTED,
    PRICE_RANK,

    WEB_VIEW_URL,
    PUSH_ID,
    PUSH_TYPE,
    PUSH_TOPIC,
    REFERRAL_CODE,
    SERVER_RESPONSE,

    PARKING_CELL_STATE,

    GOOGLE_SEARCH_FAILURE_REASON,
    CYTADEX_SEARCH_FAILURE_REASON,

    ALLOW_AUTO_CONFIRMED,

    // Ride reminder settings
    CURRENT_REMINDER_SETTINGS
}
