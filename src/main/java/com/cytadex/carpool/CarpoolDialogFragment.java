package com.cytadex.carpool;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.commons.utils.Preconditions;

/**
 * Base dialog fragment that may only be attached to an activity of the given type and
 * passes that activity's {@link CarpoolComponent} to {@link #inject(CarpoolComponent)}.
 */

public abstract class CarpoolDialogFragment<A extends CarpoolActivity> extends androidx.fragment.app.DialogFragment {
    private final Class<A> activityType;

    /**
     * Create a new instance of this class for the given activity type.
     *
     * @param activityType the type of activity this instance must be attached to.
     */
    protected CarpoolDialogFragment(Class<A> activityType) {
        Preconditions.checkNotNull(activityType, "activityType");
        this.activityType = activityType;
    }

    /**
     * Gets the owning activity instance.
     * @return the activity.
     */
    public final A getCarpoolActivity() {
        // Class.cast passes null through, so this returns null while the fragment is detached
        // instead of throwing.
        return activityType.cast(getActivity());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        // A null activity also fails this test, so attaching without an activity throws as well.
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

        // Runs after onAttach has verified the activity type, so the cast cannot fail here.
        // Injected fields are not yet set during onAttach.
        CarpoolComponent component = getCarpoolActivity().getActivityComponent();
        inject(component);
    }

    /**
     * Override this method to query dependencies.
     * @param component the activity component.
     */
    protected void inject(CarpoolComponent component) {
    }
}
