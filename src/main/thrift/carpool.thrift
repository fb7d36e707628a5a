// The carpool driver's requests and replies (CarPoolDriver/...), next to the classes kept in
// src/main/java that present.thrift names.
namespace java com.telmezo.cytadex.protocol.carpool

include "common.thrift"
include "users.thrift"
include "present.thrift"

enum MVParkingStatus {
    NOT_ELIGIBLE
    ELIGIBLE
    PARKED
}

enum MVInvitationState {
    INVITED
    NOT_INTERESTED
    INTERESTED
    REJECTED
    APPROVED
    CANCELED
    TIME_CHANGED_AFTER_APPROVAL
}

enum MVPickUpType {
    FULL_RIDE
    ON_ROUTE
    DETOUR
}

enum MVRideStatus {
    NOT_STARTED
    DRIVING_TO_PICKUP_LOCATION
    AT_PICKUP_LOCATION
    DRIVING_TO_DESTINATION
    FINISHED
}

enum MVRiderState {
    RIDER
    DROP_OFF
    MISSING
}

enum MVRejectReason {
    RIDE_TIME_CHANGE
    CANCEL_RIDE
    ROUTE_CHANGE
    OTHER
}

enum MVRemoveLocationsType {
    PICKUP
    DROP_OFF
    PICKUP_AND_DROP_OFF
}

// Keep this order: the app stores the ordinal as an index of its DriverConfirmationStatus.
enum MVRideConfirmationStatus {
    PER_RIDE
    PER_DAY
    AUTO_CONFIRM
}

enum MVCouponType {
    REFERRAL
    SOCIAL
}

enum MVDriverUpdateApprovalAction {
    NOTHING
    GOT_PARKING_POPUP
    PARKING_UNAVILABLE_POPUP
}

struct MVCarPoolPrice {
    1: string currencyCode
    2: i64 amount
}

struct MVPricePerNumPassengers {
    1: i32 numPassengersAllowed
    2: MVCarPoolPrice fromPrice
}

struct MVStreetViewDetails {
    1: double zoom
    2: double bearing
    3: double tilt
}

struct MVRideLocationDescriptor {
    1: common.MVLatLon latLon
    2: string name
    3: string address
    4: optional MVStreetViewDetails streetViewDetails
}

struct MVJourneyInfo {
    1: MVRideLocationDescriptor origin
    2: MVRideLocationDescriptor destination
    3: optional string originComment
    4: optional string destinationComment
}

struct MVDaysOfWeek {
    1: bool sunday
    2: bool monday
    3: bool tuesday
    4: bool wednesday
    5: bool thursday
    6: bool friday
    7: bool saturday
}

struct MVRecurrentRideDetails {
    1: i32 rideScheduleId
    2: MVDaysOfWeek days
}

struct MVDriverRouteDetails {
    1: i16 routeType
    2: string routeName
    3: string routeDisplayUrl
}

struct MVParkingMetaData {
    1: i32 parkingId
    2: string name
    3: i32 capacity
    4: i8 type
    5: common.MVDayTime openingTime
    6: common.MVDayTime closingTime
    7: common.MVBoundingBox boundingBox
}

struct MVParkingAvailability {
    1: i32 carsAvailable
}

struct MVParking {
    1: MVParkingMetaData metaData
    2: MVParkingAvailability availability
    3: MVParkingStatus parkingStatus
}

struct MVRide {
    1: i32 rideId
    2: MVJourneyInfo journeyInfo
    3: MVCarPoolPrice price
    4: i64 departureTime
    5: i64 arrivalTime
    6: i32 availableSeats
    7: optional MVRecurrentRideDetails recurrentRideDetails
    8: list<MVDriverRouteDetails> driverRoutes
    9: optional MVParking parking
}

// Indexes of the ride's stops.
struct MVStopsSegment {
    1: i16 startStop
    2: i16 endStop
}

struct MVPassengerStops {
    1: MVStopsSegment firstSegment
    2: MVStopsSegment secondSegment
}

struct MVPassengerInvitationState {
    1: string passengerId
    2: MVInvitationState invitationState
    3: present.MVRidePassengerDetails rideDetails
}

struct MVConfirmationRate {
    1: i32 approvalRate
    2: i32 responseRate
    3: i32 responseTime
}

struct MVDriverConfirmationSettings {
    1: bool allowAutoConfirm
    2: MVRideConfirmationStatus confirmationStatus
    3: optional MVConfirmationRate confirmationRate
}

struct MVCar {
    1: string carNumber
    2: string carModel
    3: string carColor
    4: string carImageUrl
    5: i32 maxNumPassengers
}

struct MVCarpoolDriver {
    1: string firstName
    2: string lastName
    3: string phoneNumber
    4: double rating
    5: string profileImageUrl
    6: string selfDescription
    7: optional common.MVCarPoolWorkDetails workDetails
    8: bool allowMultiplePickupPoints
    9: optional MVDriverConfirmationSettings confirmationSettings
    10: optional MVCar car
}

// The body of the present MVDriverDetailsResponse (GetDriverDetails).
struct MVCarpoolDriverDetails {
    1: MVCarpoolDriver driver
    2: present.MVBankAccountStatus bankDetails
}

// CalculatePrice
struct MVCalculatePriceRequest {
    1: MVRideLocationDescriptor origin
    2: MVRideLocationDescriptor destination
    3: i64 time
}

struct MVCalculatePriceResponse {
    1: present.MVPriceRange range
}

// GetDriverRides (request: the present MVDriverRidesRequest)
struct MVDriverRidesResponse {
    1: list<present.MVPassenger> passengers
    2: list<present.MVDriverFutureRide> futureRides
    3: list<present.MVDriverActiveRide> activeRides
    4: list<present.MVDriverHistoricalRide> historicalRides
}

// GetBalance
struct MVTotalBalanceResponse {
    1: list<present.MVMonthlyBalance> monthlyBalances
}

struct MVBank {
    1: string bankCode
    2: string name
    3: i8 maxBranchNumberLength
    4: i8 maxAccountNumberLength
}

// GetAllBanks
struct MVGetBanksResponse {
    1: list<MVBank> banks
}

// CreateOrUpdateBankAccount
struct MVCreateOrUpdateBankAccountRequest {
    1: present.MVBankAccount bankAccount
}

// SetNewDriverDetails
struct MVCreateDriverProfileRequest {
    1: string firstName
    2: string lastName
    3: string email
}

// The reply to V4/UserDetails/CreateDriverUser.
struct MVCreateCarPoolDriverResponse {
    1: users.MVCreateUser user
}

// FacebookConnect
struct MVDriverConnectFacebookRequest {
    1: string fbToken
    2: string fbUserId
    3: bool hasEmailPermission
    4: bool hasFriendsPermission
}

struct MVDriverConnectFacebookResponse {
    1: bool isNewDriver
    2: optional string errorMsg
}

// IsStillRelevant
struct MVIsStillRelevantRequest {
    1: i32 driverPlanId
    2: string clientHash
}

struct MVIsStillRelevantResponse {
    1: bool isRelevant
}

// V4/UserDetails/pushReceived
struct MVPushReceivedRequest {
    1: string pushId
}
