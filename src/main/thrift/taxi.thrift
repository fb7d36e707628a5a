// Phone verification.
namespace java com.telmezo.cytadex.protocol.taxi

enum MVSourceFeature {
    CAR_POOL_DRIVER
}

// PhoneVerificationController/GenerateVerificationCode
struct MVGenerateRegistrationRequest {
    1: string phoneNumber
    2: string isoCountryCode
}

// PhoneVerificationController/Verify
struct MVVerificationRequest {
    1: string code
    2: optional MVSourceFeature sourceFeature
}

struct MVVerificationResponse {
    1: bool verified
}
