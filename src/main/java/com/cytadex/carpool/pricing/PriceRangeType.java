/*
 * Ranks a proposed fare against a ride's recommended price and gives each rank a color resource
 * and a description string resource. RECOMMENDED carries 0 instead of a description.
 */
package com.cytadex.carpool.pricing;

import com.cytadex.carpool.R;

public enum PriceRangeType {

    RECOMMENDED(R.color.blue, 0),
    LOW(R.color.green, R.string.carpool_driver_set_fare_very_likely),
    MEDIUM(R.color.yellow, R.string.carpool_driver_set_fare_likely),
    HIGH(R.color.red, R.string.carpool_driver_set_fare_not_likely);

    private int rangeColor;
    private int description;

    PriceRangeType(int color, int description){
        this.rangeColor = color;
        this.description = description;
    }

    public int getDescription(){
        return description;
    }

    public int getRangeColor(){
        return rangeColor;
    }

    public static PriceRangeType findRangeByPercentage(PriceRange priceRange, long newValue){
        // Compares whole-number amounts. With a recommended price of 1000, 1000 gives RECOMMENDED
        // and 900 gives LOW. 1200 gives MEDIUM because 1300 exceeds it, and 1300 or more gives
        // HIGH.
        long value = priceRange.getRecommendedPrice().getAmount().longValue();
        if(value == newValue){
            return RECOMMENDED;
        }else if(value > newValue){
            return LOW;
        }else if(value * 1.3F > newValue){
            return MEDIUM;
        }else {
            return HIGH;
        }
    }
}
