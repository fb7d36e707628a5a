/*
 * Turns coordinates into a street address with Android's Geocoder, either as a blocking call or as
 * a cancellable background task with a timeout. startReverseGeocode builds a ReverseGeocodeTask.
 * Its doInBackground calls reverseGeocode and hands the address, or null on timeout, to the
 * AddressListener.
 */
package com.cytadex.carpool.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.async.Cancellable;
import com.cytadex.commons.utils.async.TimeoutAsyncTask;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * A utility for getting the address from a location, using android's geocoder.
 */
public class AddressUtils {
    public interface AddressListener {
        void onAddressResult(@Nullable Address address);
    }

    /**
     * Joins the first two address lines with a comma: "1 Main St" and "Springfield" give "1 Main
     * St, Springfield". With no second line, only the first line is returned.
     */
    public static String formatAddress(Address address) {
        String secondLine = address.getAddressLine(1);
        if (secondLine == null) {
            return address.getAddressLine(0);
        }
        return address.getAddressLine(0) + ", " + secondLine;
    }

    /**
     * Blocks while the geocoder looks up at most one address, so keep it off the main thread.
     * Returns null when no geocoder is present, when the lookup finds nothing, or when it throws
     * IOException.
     */
    @WorkerThread
    @Nullable
    public static Address reverseGeocode(@NonNull Context context, @NonNull LatLonE6 coordinates, @NonNull Locale locale) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        Geocoder geocoder = new Geocoder(context, locale);

        try {
            List<Address> addressList = geocoder.getFromLocation(coordinates.getLatitude(),
                    coordinates.getLongitude(), 1);
            if (addressList != null && addressList.size() > 0) {
                return addressList.get(0);
            }
        } catch (IOException io) {
        }

        return null;
    }

    /**
     * Runs the lookup in the default locale. The Cancellable returned is the task itself, and once
     * it is cancelled its result is not delivered.
     */
    public static Cancellable startReverseGeocode(@NonNull Context context,
                                                  @NonNull LatLonE6 coordinates,
                                                  @NonNull AddressListener listener, long timeout) {
        ReverseGeocodeTask task = new ReverseGeocodeTask(context, listener, timeout);
        task.execute(coordinates);
        return task;
    }

    public static class ReverseGeocodeTask extends TimeoutAsyncTask<LatLonE6, Void, Address> {
        @NonNull
        private final Context context;

        @NonNull
        private final AddressListener listener;

        /**
         * When null, doInBackground falls back to Locale.getDefault() at run time.
         */
        @Nullable
        private Locale locale;

        private ReverseGeocodeTask(@NonNull Context context, @NonNull AddressListener listener, long timeout) {
            this(context, listener, timeout, Locale.getDefault());
        }

        private ReverseGeocodeTask(@NonNull Context context, @NonNull AddressListener listener, long timeout, @Nullable Locale locale) {
            super(timeout);
            this.context = Preconditions.checkNotNull(context, "context");
            this.listener = Preconditions.checkNotNull(listener, "listener");
            this.locale = locale;
        }

        /**
         * On timeout the listener gets null, the same value it gets when no address is found.
         */
        @Override
        protected void onTimeout() {
            super.onTimeout();
            listener.onAddressResult(null);
        }

        @Override
        protected Address doInBackground(LatLonE6... notNullParams) {
            return AddressUtils.reverseGeocode(context, notNullParams[0], locale != null ? locale : Locale.getDefault());
        }

        @Override
        protected void onPostExecute(Address address) {
            super.onPostExecute(address);

            // A cancelled task stays silent, so the caller that cancelled it hears nothing more.
            if (isCancelled()) {
                return;
            }

            listener.onAddressResult(address);
        }
    }
}
