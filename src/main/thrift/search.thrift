namespace java com.telmezo.cytadex.protocol.search

include "common.thrift"
include "users.thrift"

enum MVSearchResultType {
    STOP
    CITY
    STREET
    SITE
    GEOCODE
}

// V4/CloudSearch/FullSearch
struct MVSearchRequest {
    1: string query
    2: i32 userId
    3: i16 page
    4: optional users.MVLocale locale
}

struct MVSearchResponseItem {
    1: i32 id
    2: MVSearchResultType type
    3: string title
    4: string shortTitle
    5: common.MVLatLon location
    6: optional bool hasPoint
    7: optional i32 areaId
    8: list<common.MVTextOrImage> subTitleItems
}

struct MVSearchResponse {
    1: list<MVSearchResponseItem> items
}
