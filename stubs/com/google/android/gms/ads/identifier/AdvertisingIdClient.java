// Stand-in for Play Services' AdvertisingIdClient (not served on Maven Central). It answers as a
// device with no advertising id does: the all-zero id, with ad tracking limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        // Fixed answer with no Play Services call, where the library reads the device's
        // advertising id and may throw.
        return new Info("00000000-0000-0000-0000-000000000000", true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
