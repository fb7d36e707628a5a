// Stand-in for Play Services' GoogleApiClient (not served on Maven Central). Connecting always
// succeeds: the location API behind it is Android's LocationManager.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * Connecting never fails here, so the listener is never called.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * The API is ignored, and a client built with none still connects, unlike Play Services,
         * whose builder throws unless at least one API is added.
         */
        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The callbacks hear of the connection on the main looper, unless the client is disconnected
     * before then.
     */
    public void connect() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connected) {
                for (ConnectionCallbacks callback : callbacks) {
                    callback.onConnected(null);
                }
            }
        });
    }

    /**
     * Location updates asked for through this client stop with it.
     */
    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
