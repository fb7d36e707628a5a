/*
 * Keeps three short-lived caches of the driver's rides (future, active and historical) and fills
 * them from the server through a Volley request queue. requestRides turns a caller's mask into at
 * most one GetDriverRidesRequest. That request covers only the stale categories that are not
 * already in flight, and activeRequestsMask tracks them until the request finishes. Responses fill
 * the caches and are passed on to registered RideMaskListeners, each hearing only about the bits
 * it subscribed to. A "ride" push payload, or a successful single-ride load, invalidates all three
 * caches and requests all three lists again.
 */
package com.cytadex.carpool.ride;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.driver.requests.GetDriverRideRequest;
import com.cytadex.carpool.driver.requests.GetDriverRideResponse;
import com.cytadex.carpool.driver.requests.GetDriverRidesRequest;
import com.cytadex.carpool.driver.requests.GetDriverRidesResponse;
import com.cytadex.carpool.gcm.GcmListenerService;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.ServerIdMap;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.async.Cancellable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.collection.SimpleArrayMap;

public class RideManager
{

    private static final String TAG = "e";
    /**
     * Freshness window for every cache: a list is served by getRide and counted in getCachedMask
     * only within five minutes of being stored.
     */
    private static final long cacheTimeMs = TimeUnit.MINUTES.toMillis(5);

    // Request context
    private final RequestContext requestContext;

    // Request queue. Used to send the requests to the server.
    private final RequestQueue requestQueue;

    // Caches
    private final RideCache<FutureRide> futureRides = new RideCache<>();
    private final RideCache<ActiveRide> activeRides = new RideCache<>();
    private final RideCache<HistoricalRide> historicalRides = new RideCache<>();

    // Listeners for rides update
    private final SimpleArrayMap<RideMaskListener, Integer> listeners = new SimpleArrayMap<>();

    // Ride mask bits: 1 = future, 2 = active, 4 = historical, 7 = all
    private int activeRequestsMask = 0;

    /**
     * Shared by every rides request. The request's own flags say which categories it covered, so
     * success, error and finish are all attributed back to those bits.
     */
    private RequestListenerAdapter<GetDriverRidesRequest, GetDriverRidesResponse> requestListener =
            new RequestListenerAdapter<GetDriverRidesRequest, GetDriverRidesResponse>() {
                @Override
                public void onError(GetDriverRidesRequest request, VolleyError error) {
                    notifyRequestListeners(request.getRideFlags(), error);
                }

                @Override
                public void onResponse(GetDriverRidesRequest request, GetDriverRidesResponse response) {
                    // Each list is replaced only when the response carries it; a null list leaves
                    // that cache, and its timestamp, as they were.
                    if (response.getFutureRides() != null) {
                        futureRides.setItems(response.getFutureRides());
                    }
                    if (response.getActiveRides() != null) {
                        activeRides.setItems(response.getActiveRides());
                    }
                    if (response.getHistoricalRides() != null) {
                        historicalRides.setItems(response.getHistoricalRides());
                    }
                    // Listeners are told about the requested flags, not about which lists actually
                    // came back.
                    notifyRequestListeners(request.getRideFlags(), null);
                }

                @Override
                public void onFinish(GetDriverRidesRequest request) {
                    // Clears the finished request's bits so a later requestRides can send those
                    // categories again; for example, in-flight 110 with a finished request for 4
                    // leaves 010.
                    activeRequestsMask = activeRequestsMask & ~request.getRideFlags();
                    Log.d(TAG, "Active requests mask: " +formatMask(activeRequestsMask));
                }
            };


    /**
     * Renders the mask in binary, left-padded with zeros to three digits: 2 gives "10", which is
     * padded to " 10" and then becomes "010". Masks above 7 just produce more digits.
     */
    public static String formatMask(int mask) {
        return String.format(Locale.ENGLISH, "%3s", Integer.toBinaryString(mask)).replace(' ', '0');
    }

    /**
     * Per-category cache. items keeps the list as the server gave it, byId indexes that list by
     * ServerId, and cachedAtMs holds the elapsedRealtime of the last store, with -1 meaning never
     * stored or invalidated.
     */
    private static class RideCache<T extends Ride> {
        public List<T> items;
        public Map<ServerId, T> byId;
        public long cachedAtMs = -1L;

        public T getById(ServerId id) {
            // byId stays null until the first setItems, so a lookup before any response returns
            // null instead of throwing.
            return byId == null ? null : byId.get(id);
        }

        public T getIfFresh(ServerId id) {
            return !isFresh() ? null : getById(id);
        }

        /**
         * Only resets the timestamp. items and byId are kept, so the list getters still return the
         * old list while getRide ignores it.
         */
        public void invalidate() {
            cachedAtMs = -1L;
        }

        public boolean isFresh() {
            // Uses the monotonic elapsed-since-boot clock, so wall-clock changes do not affect
            // freshness; a list stored at 1,000,000 ms stays fresh until just before 1,300,000 ms.
            return cachedAtMs != -1L && (SystemClock.elapsedRealtime() - cachedAtMs) < cacheTimeMs;
        }

        public void setItems(List<T> items) {
            this.items = items;
            byId = ServerIdMap.fromIterable(items);
            cachedAtMs = SystemClock.elapsedRealtime();
        }
    }

    public interface RideCallback {
        void onRideLoaded(Ride ride);
        void onRideError(VolleyError error);
    }

    private void notifyRequestListeners(int rideMask, @Nullable VolleyError error) {
        // Iterates over a copy, so a listener may register or unregister, itself included, from
        // inside its callback without disturbing this loop.
        SimpleArrayMap<RideMaskListener, Integer> listenersCopy = new SimpleArrayMap<>(listeners);
        int listenersCount = listenersCopy.size();
        for (int i = 0; i < listenersCount; i++) {
            // Each listener gets only the overlap with its subscription: a listener on 3 told
            // about a request for 6 receives 2, and a listener on 4 told about 3 is skipped.
            int intersection = listenersCopy.valueAt(i) & rideMask;
            if (intersection != 0) {
                RideMaskListener listener = listenersCopy.keyAt(i);
                if (error != null) {
                    listener.onError(intersection, error);
                } else {
                    listener.onSuccess(intersection);
                }
            }
        }
    }

    public RideManager(Context context, RequestContext requestContext, RequestQueue requestQueue) {
        Preconditions.checkNotNull(requestContext, "requestContext");
        this.requestContext = requestContext;
        Preconditions.checkNotNull(requestQueue, "requestQueue");
        this.requestQueue = requestQueue;

        // If the application receives push notification, requests for rides
        GcmListenerService.registerPayloadReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Invalidation must come first, because requestAllRides skips any category that is
                // still fresh; without it, a push arriving within five minutes of a fetch would
                // send nothing.
                invalidateAll();
                requestAllRides();
            }
        }, "ride");
    }

    public void registerListener(RideMaskListener listener, int rideMask) {
        // Registering the same listener again replaces its mask rather than adding a second entry.
        listeners.put(listener, rideMask);
    }

    public List<ActiveRide> getActiveRides() {
        // The three list getters return whatever list was last stored, fresh or not, and null
        // before the first response.
        return activeRides.items;
    }

    public List<FutureRide> getFutureRides() {
        return futureRides.items;
    }

    public List<HistoricalRide> getHistoricalRides() {
        return historicalRides.items;
    }

    public Ride getRide(ServerId rideId) {
        // Looks only in fresh caches, in the order future, active, historical, so the first match
        // wins if an id appears in more than one. Null means the ride is either not cached or
        // stale.
        FutureRide fride = futureRides.getIfFresh(rideId);
        if (fride != null) {
            return fride;
        }
        ActiveRide aride = activeRides.getIfFresh(rideId);
        if (aride != null) {
            return aride;
        }
        HistoricalRide hride = historicalRides.getIfFresh(rideId);
        if (hride != null) {
            return hride;
        }
        return null;
    }

    public List<Ride> getRides(int rideMask) {
        // Concatenates whole cached lists in the order historical, active, future, regardless of
        // freshness. Categories never loaded add nothing, so the result may be empty but is never
        // null.
        List<Ride> res = new ArrayList<>();
        if ((rideMask & 4) != 0) {
            List<HistoricalRide> items = getHistoricalRides();
            if (items != null) {
                res.addAll(items);
            }
        }
        if ((rideMask & 2) != 0) {
            List<ActiveRide> items = getActiveRides();
            if (items != null) {
                res.addAll(items);
            }
        }
        if ((rideMask & 1) != 0) {
            List<FutureRide> items = getFutureRides();
            if (items != null) {
                res.addAll(items);
            }
        }
        return res;
    }

    public int getCachedMask() {
        // Sets a bit for each category that is currently fresh; for example, only the active list
        // loaded two minutes ago gives 2.
        return 0 | (futureRides.isFresh() ? 1 : 0)
                | (activeRides.isFresh() ? 2 : 0)
                | (historicalRides.isFresh() ? 4 : 0);
    }

    public void invalidateAll() {
        invalidate(7);
    }

    public void invalidate(int rideMask) {
        if ((rideMask & 1) != 0) {
            futureRides.invalidate();
        }
        if ((rideMask & 2) != 0) {
            activeRides.invalidate();
        }
        if ((rideMask & 4) != 0) {
            historicalRides.invalidate();
        }
    }

    public void unregisterListener(RideMaskListener listener) {
        listeners.remove(listener);
    }

    public boolean requestAllRides() {
        return requestRides(7);
    }

    public boolean requestRides(int rideMask) {
        // Bits above 4 are dropped here, so they never reach a request or the in-flight mask.
        rideMask = rideMask & 7;
        Log.d(TAG, "requestRidesUpdate: " + formatMask(rideMask));
        boolean isRequest = false;
        // Worked case: asked for 7, with future fresh (cached mask 1) and active in flight (2).
        // First, 7 & ~1 = 6, so the method returns true. Then 6 & ~2 = 4, so one request is sent
        // for historical only and the in-flight mask becomes 6.
        int updateRequestMask = rideMask & ~getCachedMask();
        if (updateRequestMask != 0) {
            // True means some requested category is stale, even when every such category is
            // already being fetched and nothing new is sent.
            isRequest = true;
            updateRequestMask = updateRequestMask & ~activeRequestsMask;
            if (updateRequestMask != 0) {
                ServerRequest<GetDriverRidesRequest, GetDriverRidesResponse> request =
                        new GetDriverRidesRequest(requestContext, updateRequestMask);
                request.addListener(requestListener);
                requestQueue.add(request);
                // Marked in flight right after queuing; the shared requestListener clears these
                // bits in onFinish.
                activeRequestsMask = activeRequestsMask | updateRequestMask;
                Log.d(TAG, "Active requests mask: " +formatMask(activeRequestsMask));
            }
        }
        return isRequest;
    }

    public Cancellable loadRide(ServerId rideId, final RideCallback callback, boolean forceLoad) {
        // Unless forceLoad is set, a ride found in a fresh cache is delivered synchronously: the
        // callback runs before this method returns and there is nothing to cancel, so it returns
        // null.
        Ride ride = getRide(rideId);
        if (ride != null && !forceLoad) {
            callback.onRideLoaded(ride);
            return null;
        }

        ServerRequest<GetDriverRideRequest, GetDriverRideResponse> req =
                new GetDriverRideRequest(requestContext, rideId);
        req.addListener(new RequestListenerAdapter<GetDriverRideRequest, GetDriverRideResponse>() {
            @Override
            public void onError(GetDriverRideRequest request, VolleyError error) {
                callback.onRideError(error);
            }

            @Override
            public void onResponse(GetDriverRideRequest request, GetDriverRideResponse response) {
                // On success, all three lists are invalidated and fetched again before the
                // callback runs; the fetched ride itself is not put into any cache.
                invalidateAll();
                requestAllRides();
                callback.onRideLoaded(response.getRide());
            }
        });
        requestQueue.add(req);
        // The returned request lets the caller cancel this fetch. Errors reach only the callback
        // and leave the caches untouched.
        return req;
    }


    public void refreshRides() {
        // Has the same effect as invalidateAll followed by requestAllRides, without returning the
        // flag.
        invalidate(7);
        requestRides(7);
    }


    /**
     * The mask passed to either method is the overlap between the listener's subscription and the
     * finished request's flags, and it is never zero.
     */
    public interface RideMaskListener {
        void onSuccess(int rideMask);
        void onError(int rideMask, VolleyError error);
    }
}
