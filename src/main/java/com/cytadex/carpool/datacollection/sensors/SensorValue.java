/*
 * Marker interface for sensor readings, which must all be Parcelable.
 */
package com.cytadex.carpool.datacollection.sensors;

import android.os.Parcelable;

public interface SensorValue extends Parcelable {}
