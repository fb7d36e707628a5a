/*
 * Keeps the registration JourneyInfo in a process-wide singleton, both in memory and in serialized
 * storage under one key. save writes both copies, load prefers the memory copy and otherwise reads
 * storage, and clear wipes both.
 */
package com.cytadex.carpool.registration;

import android.content.Context;

import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.commons.io.serialization.SerializationUtils;

public class RegistrationJourneyInfoStore {
    private static final RegistrationJourneyInfoStore INSTANCE = new RegistrationJourneyInfoStore();

    private JourneyInfo cachedJourneyInfo;

    private RegistrationJourneyInfoStore() {}

    public static RegistrationJourneyInfoStore getInstance() {
        return INSTANCE;
    }

    public void clear(Context context) {
        cachedJourneyInfo = null;
        SerializationUtils.delete(context, "registrationJourneyInfo");
    }

    public JourneyInfo load(Context context) {
        // A value read from storage is not put back into the cache, so every load after a restart
        // reads storage again until save is called.
        if (cachedJourneyInfo != null) {
            return cachedJourneyInfo;
        }

        return SerializationUtils.read(context, "registrationJourneyInfo", JourneyInfo.CODER);
    }

    public void save(Context context, JourneyInfo journeyInfo) {
        cachedJourneyInfo = journeyInfo;

        SerializationUtils.write(context, "registrationJourneyInfo", journeyInfo, JourneyInfo.WRITER);
    }
}
