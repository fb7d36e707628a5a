// The protocol classes kept in src/main/java (com.telmezo.cytadex.protocol.carpool) that the other
// files refer to. Only their names are declared here; this file is never generated.
namespace java com.telmezo.cytadex.protocol.carpool

struct MVPassenger {}
struct MVDriverActiveRide {}
struct MVDriverFutureRide {}
struct MVDriverHistoricalRide {}
struct MVRidePassengerDetails {}
struct MVPriceRange {}
struct MVMonthlyBalance {}
struct MVBankAccount {}
struct MVBankAccountStatus {}
