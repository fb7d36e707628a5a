/*
 * The two coupon kinds the app handles, mapped from protocol values.
 */
package com.cytadex.carpool.coupons;

public enum  CouponType {
    REFERRAL,
    SOCIAL
}
