package com.cytadex.carpool;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.commons.utils.Preconditions;

/**
 * Base fragment that may only be attached to an activity of the given type and
 * passes that activity's {@link CarpoolComponent} to {@link #inject(CarpoolComponent)}.
 */

public abstract class CarpoolFragment<A extends CarpoolActivity> extends Fragment {
    private final Class<A> activityType;

    /**
     * Create a new instance of this class for the given activity type.
     *
     * @param activityType the type of activity this instance must be attached to.
     */
    protected CarpoolFragment(Class<A> activityType) {
        Preconditions.checkNotNull(activityType, "activityType");
        this.activityType = activityType;
    }

    /**
     * Gets the owning activity instance.
     *
     * @return the activity.
     */
    public final A getCarpoolActivity() {
        // Class.cast passes null through, so this returns null while the fragment is detached
        // instead of throwing.
        return activityType.cast(getActivity());
    }

    protected void logScreenView(String name) {
        // Sends the name through trackButtonClick, and does nothing while the fragment has no
        // activity.
        if (getCarpoolActivity() != null) {
            getCarpoolActivity().trackButtonClick(name);
        }
    }

    protected void logEvent(AnalyticsEvent event) {
        // The event is dropped silently when no activity is attached.
        if (getCarpoolActivity() != null) {
            getCarpoolActivity().trackAnalyticsEvent(event);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        // Fails fast in the wrong activity, before onCreate casts it. A null activity fails the
        // check too.
        if (!activityType.isInstance(activity)) {
            throw new ApplicationBugException(getClass() + " can only be used with a " + activityType);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens after super.onCreate, so dependencies are available from onCreateView
        // on, but not in onAttach.
        CarpoolComponent component = getCarpoolActivity().getActivityComponent();
        inject(component);
    }

    /**
     * Override this method to query dependencies.
     *
     * @param component the activity component.
     */
    protected void inject(CarpoolComponent component) {
    }
}
