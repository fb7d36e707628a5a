/*
 * Turns the server's reply to a coupon assignment into a coupon type and prices. The base class
 * calls handleResponse with the request and the decoded body. A REFERRAL reply fills only
 * couponPrice, while a SOCIAL reply fills basePrice, couponPrice and couponId.
 */
package com.cytadex.carpool.coupons;

import com.cytadex.carpool.driver.requests.RideMapper;
import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.pricing.PriceInfo;
import com.telmezo.cytadex.protocol.carpool.MVAssignCouponToDriverResponse;
import com.telmezo.cytadex.protocol.carpool.MVCouponType;

import java.math.BigDecimal;

public class AssignCouponResponse extends ThriftResponse<AssignCouponRequest, AssignCouponResponse, MVAssignCouponToDriverResponse> {

    private CouponType couponType;
    private long couponId;
    private PriceInfo basePrice;
    private PriceInfo couponPrice;

    public AssignCouponResponse() {
        super(MVAssignCouponToDriverResponse.class);
    }

    /**
     * Only REFERRAL and SOCIAL are mapped; any other protocol value throws
     * IllegalArgumentException, which propagates out of handleResponse.
     */
    private CouponType toCouponType(MVCouponType mvCouponType) {

        switch (mvCouponType) {
            case REFERRAL:
                return CouponType.REFERRAL;
            case SOCIAL:
                return CouponType.SOCIAL;
            default:
                throw new IllegalArgumentException("MVCouponType : " + mvCouponType + " is not supported");
        }
    }

    public CouponType getCouponType() {
        return couponType;
    }

    public long getCouponId() {
        return couponId;
    }

    public PriceInfo getBasePrice() {
        return basePrice;
    }

    public PriceInfo getCouponPrice() {
        return couponPrice;
    }

    @Override
    protected void handleResponse(AssignCouponRequest request, MVAssignCouponToDriverResponse response) {

        couponType = toCouponType(response.getCouponType());
        // For REFERRAL, basePrice and couponId keep their defaults of null and 0.
        if (couponType.equals(CouponType.REFERRAL)) {
            couponPrice = RideMapper.toPriceInfo(response.getBonusAmount());
        } else {
            basePrice = RideMapper.toPriceInfo(response.getBonusAmount());
            // The bonus amount is truncated to a whole number and multiplied by the period,
            // keeping the same currency: an amount of 12.50 with a period of 4 gives 12 * 4 = 48.
            couponPrice = new PriceInfo(basePrice.getCurrency(), BigDecimal.valueOf(basePrice.getAmount().longValue() * response.getPeriod()));
            couponId = response.getValidUntil();
        }
    }
}
