// Records sent to Kinesis: analytics flows and messages for the server.
namespace java com.telmezo.cytadex.protocol.kinesis

include "common.thrift"
include "users.thrift"

// The envelope of every record; payload holds a serialized (binary protocol) record, gzipped when
// compressed.
struct MVKinesisRecord {
    1: string appVersion
    2: bool compressed
    3: binary payload
}

enum MVAnalyticsFlowKey {
    CRASH
    OPEN_APP
    CARPOOL_DRIVER_ALL_RIDES
    CARPOOL_DRIVER_REGISTRATION
    CARPOOL_DRIVER_RIDE_DETAILS
    CARPOOL_PASSENGER_DETAILS
    CARPOOL_DRIVER_RIDE_DETAILS_MAP
    CARPOOL_DRIVER_ADD_RIDE
    CARPOOL_DRIVER_EDIT_RIDE
    CARPOOL_DRIVER_PROFILE
    CARPOOL_DRIVER_BANK_ACCOUNT
    CARPOOL_DRIVER_SET_LOCATION
    CARPOOL_LOCATION_SEARCH
    CARPOOL_BALANCE
    DRIVER_REQUEST_HEAD
    SET_PRICE
    WEB_VIEW_SCREEN
    CARPOOL_DRIVER_SEARCH_LOCATION
    DRIVER_REMINDER_SETTINGS
    PUSH
}

enum MVAnalyticsEventKey {
    OPEN_SCREEN
    CLOSE_SCREEN
    BUTTON_CLICK
    STEP_LOADED
    FB_SUCCESS
    PHONE_CONFIRMATION
    PHONE_VALIDATION_FAILED
    SAVE_SUCCESS
    RIDE_RECEIVED
    OPEN_SIDE_MENU
    LOCATION_CLICKED
    RIDE_DETAILS_SHOWN
    REQUEST_HEAD_CLICKED
    REQUEST_HEAD_DISMISSED
    MESSAGE_BAR_SHOWN
    MESSAGE_BAR_TAPPED
    WEB_VIEW_LOAD
    PUSH_RECEIVED
    PUSH_REJECTED
    PUSH_CLICKED
    PUSH_DISMISSED
    PUSH_PAYLOAD_DOWNLOADED
    POPUP_SHOWN
    PUSH_PARSE_ERROR
    VALIDATE_COUPON_STATUS
    PARKING_RESERVED_POPUP_SHOWN
    PARKING_NOT_RESERVED_POPUP_SHOWN
    PARKING_CELL_SHOWN
    CARPOOL_GOOGLE_SEARCH_FAILURE
    CARPOOL_CYTADEX_SEARCH_FAILURE
}

enum MVAnalyticsAttributeKey {
    FLOW_KEY_ID
    GPS_STATE
    TYPE
    SUCCESS
    IS_RECURRING_RIDE
    RIDE_STATE
    NUM_OF_REQ
    NUM_OF_APPROVED
    RIDE_ID
    PASSENGER_STATE
    PHONE_NUMBER
    SELECTED_CAPTION
    SELECTED_INDEX
    SELECTED_FROM_HISTORY
    NUMBER_OF_RESULTS
    QUERY_STRING
    DESTINATION
    DEEP_LINK
    IS_NEW_DRIVER
    DETOUR_REQUESTED
    PRICE_RANK
    WEB_VIEW_URL
    PUSH_ID
    PUSH_TYPE
    PUSH_TOPIC
    SERVER_RESPONSE
    REFERRAL_CODE
    PARKING_CELL_STATE
    GOOGLE_SEARCH_FAILURE_REASON
    CYTADEX_SEARCH_FAILURE_REASON
    ALLOW_AUTO_CONFIRMED
    CURRENT_REMINDER_SETTINGS
}

enum MVPushType {
    POPUP
    MESSAGE_BAR
    NOTIFICATION
    COMMAND
}

struct MVAnalyticsAttribute {
    1: MVAnalyticsAttributeKey key
    2: string value
}

struct MVAnalyticsEvent {
    1: MVAnalyticsEventKey key
    2: i64 timestamp
    3: list<MVAnalyticsAttribute> attributes
}

// The AnalyticsStream record.
struct MVAnalyticsRecord {
    1: MVAnalyticsFlowKey flowKey
    2: i32 sequence
    3: list<MVAnalyticsEvent> events
    4: optional common.MVGpsLocation location
}

struct MVSurveyAnswers {
    1: i32 surveyId
    2: map<string, string> answers
}

// The ServerStream record.
union MVServerMessage {
    1: users.MVChangeUserLangRequest changeUserLangRequest
    2: users.MVSetAdvertisingInfoRequest setAdvertisingInfoRequest
    3: MVSurveyAnswers surveyAnswers
}
