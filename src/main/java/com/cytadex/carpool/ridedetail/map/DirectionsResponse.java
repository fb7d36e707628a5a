/*
 * Gson model for a directions reply, holding its route list.
 */
package com.cytadex.carpool.ridedetail.map;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionsResponse {
	
	@SerializedName("routes")
	public List<Route> routes;
}
