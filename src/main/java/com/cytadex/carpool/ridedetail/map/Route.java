/*
 * Gson model of one route, holding its overview_polyline object.
 */
package com.cytadex.carpool.ridedetail.map;

import com.google.gson.annotations.SerializedName;

public class Route {
	
	@SerializedName("overview_polyline")
	public RoutePolyline overviewPolyline;
}
