namespace java com.telmezo.cytadex.protocol.users

include "common.thrift"

enum MVPhoneOsTypes {
    Android
}

enum MVClientResolution {
    Android_160
    Android_240
    Android_320
    Android_480
    Android_640
}

enum MVUserType {
    CarPoolDriver
}

enum MVAppId {
    PROD_CAR_POOL_DRIVER
}

// Only the present MVSetPrivacyPolicyRequest refers to it, and nothing sets one.
enum MVPrivacyPolicy {
}

struct MVLocale {
    1: string language
    2: string country
    3: string variant
}

struct MVDownloadProviderKey {
    1: string provider
    2: string campaign
    3: string source
}

// V4/UserDetails/CreateDriverUser
struct MVCreateUserRequest {
    1: MVLocale locale
    2: string deviceModel
    3: string osVersion
    4: MVPhoneOsTypes osType
    5: MVClientResolution clientResolution
    6: MVDownloadProviderKey downloadProviderKey
    7: string gcmToken
    8: string apnsToken
    9: bool newUser
    10: i64 creationTime
    11: string androidId
    12: MVUserType userType
    13: optional common.MVLatLon location
    14: optional i16 metroId
}

struct MVCreateUser {
    1: string userKey
    2: i16 metroId
}

// V4/UserDetails/UpgradeVersion
struct MVUpdateVersionRequest {
    1: common.MVVersion version
    2: string androidId
}

// CarPoolDriver/UpdatePushToken
struct MVUpdatePushToken {
    1: string token
    2: MVAppId appId
}

struct MVChangeUserLangRequest {
    1: MVLocale locale
}

struct MVSetAdvertisingInfoRequest {
    1: string googleAdId
    2: string appsFlyerId
    3: bool limitAdTracking
}
