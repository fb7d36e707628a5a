// Types shared by the other protocol files.
namespace java com.telmezo.cytadex.protocol.common

// Degrees times 10^6.
struct MVLatLon {
    1: i32 latitude
    2: i32 longitude
}

struct MVBoundingBox {
    1: i32 south
    2: i32 north
    3: i32 west
    4: i32 east
}

struct MVDayTime {
    1: i32 hour
    2: i32 minute
}

struct MVGpsLocation {
    1: MVLatLon latLon
    2: optional double accuracy
}

struct MVCarPoolWorkDetails {
    1: optional string bio
    2: optional string companyName
    3: optional string companyEmail
}

// The body of an HTTP 424 reply.
struct MVErrorMessage {
    1: i32 errorCode
    2: string title
    3: string message
}

union MVTextOrImage {
    1: string text
    2: string imageUrl
}

struct MVVersion {
    1: i32 major
    2: i32 minor
    3: i32 release
    4: i32 build
}
