package com.cytadex.carpool.rideconfirmation;

import com.cytadex.carpool.R;

/**
 * Used for retrieving color mappings of integers in both regular and inverse ranges.
 */
public enum GeneralColorRange {
	HIGH(R.color.green),
	AVERAGE(R.color.yellow),
	LOW(R.color.red);
	
	private int color;
	
	private GeneralColorRange(int color) {
		this.color = color;
	}
	
	/**
	 * Lower values rank better here: below min gives HIGH, above max gives LOW, and min and max
	 * themselves count as AVERAGE.
	 */
	public static int getColorByInverseRange(int value, int min, int max) {
		return value < min ? HIGH.color : (value > max ? LOW.color : AVERAGE.color);
	}
	
	/**
	 * Higher values rank better: above max gives HIGH, below min gives LOW, and min and max
	 * themselves stay AVERAGE.
	 */
	public static int getColorByRange(int value, int min, int max) {
		return value > max ? HIGH.color : (value < min ? LOW.color : AVERAGE.color);
	}
}
