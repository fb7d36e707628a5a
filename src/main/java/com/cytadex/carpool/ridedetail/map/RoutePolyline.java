/*
 * Gson model holding a route's encoded polyline from "points".
 */
package com.cytadex.carpool.ridedetail.map;

import com.google.gson.annotations.SerializedName;

public class RoutePolyline {
	
	@SerializedName("points")
	public String encodedPoints;
}
