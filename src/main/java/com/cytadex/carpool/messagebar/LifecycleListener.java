/*
 * Two callbacks, onStart and then onStop; ChecklistController implements them to attach and detach
 * its bars.
 */
package com.cytadex.carpool.messagebar;

/**
 * Hears the start and stop of the activity that created it (see CarpoolActivity.createLifecycleListener).
 */
public interface LifecycleListener {
    void onStart();

    void onStop();
}
