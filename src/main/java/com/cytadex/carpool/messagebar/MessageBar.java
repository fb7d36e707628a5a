/*
 * Base class for messages shown as snackbars in a CarpoolActivity. Subclasses supply the type,
 * enablement and snackbar content; this class builds each Snackbar, routes its shown, dismissed
 * and action-click events to overridable hooks, and by default logs shown and tapped analytics
 * events through the activity. It also keeps an active flag, taken from isEnabled on attach and
 * changed through setActive, which reports each real change to one listener.
 */
package com.cytadex.carpool.messagebar;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.analytics.AnalyticsStepNames;
import com.cytadex.carpool.util.SnackbarUtils;
import com.cytadex.commons.utils.Preconditions;

public abstract class MessageBar {
    protected final CarpoolActivity activity;
    /**
     * Only one listener is kept; setActive with a changed value calls it through
     * dispatchVisibility without a null check, so a listener must be set before the flag can
     * change.
     */
    private MessageBarListener listener;
    private boolean active;
    /**
     * One callback and one click listener are shared by every snackbar this bar creates, so all of
     * them forward to the same hooks on this instance.
     */
    private final Snackbar.Callback snackbarCallback = new Snackbar.Callback() {
        @Override
        public void onDismissed(Snackbar sb, int event) {
            onSnackbarDismissed(sb, event);
        }

        @Override
        public void onShown(Snackbar sb) {
            onSnackbarShown(sb);
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onActionTapped();
        }
    };
    protected MessageBar(CarpoolActivity activity) {
        this.activity = Preconditions.checkNotNull(activity, "activity");
    }

    public abstract String getType();

    public abstract boolean isEnabled();

    protected abstract void configureSnackbar(Snackbar snackbar, View.OnClickListener clickListener);

    private void dispatchVisibility(boolean active) {
        if (active) {
            listener.onMessageBarShown(this);
        } else {
            listener.onMessageBarHidden(this);
        }
    }

    /**
     * Do not re-use returned Snackbar
     *
     * @return Always return a newly created Snackbar. creates a {@link Snackbar} whose {@link
     * Snackbar.Callback} tracks various {@link AnalyticsEventKey}s, calling {@link #onSnackbarShown(Snackbar)} when the
     * snackbar is shown and {@link #onSnackbarDismissed(Snackbar, int)} when the snackbar is dismissed
     */
    public final Snackbar createSnackbar(View view) {

        //create snackbar
        Snackbar sb = SnackbarUtils.makeSnackbar(view, "", 5000);

        //setup callback
        sb.setCallback(snackbarCallback);

        //allow the implementing class to configure the snackbar content
        configureSnackbar(sb, clickListener);

        return sb;
    }

    /**
     * Preferences are looked up through MessageBarPreferences using this bar's activity.
     */
    protected final SharedPreferences getPreferences() {
        return MessageBarPreferences.getPreferences(activity);
    }


    /**
     * get display message key name will be {@link #getType()} by default
     *
     * @return the key name related to this message bar
     */
    public String getTypeName() {
        return getType();
    }

    protected void onActionTapped() {
        // Logs MESSAGE_BAR_TAPPED, with TYPE set to the step name AnalyticsStepNames derives for
        // this bar; an override that skips super also skips this event.
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.MESSAGE_BAR_TAPPED);
        builder.putString(AnalyticsAttributeKey.TYPE, AnalyticsStepNames.getAddInfoStep(this));
        activity.trackAnalyticsEvent(builder.build());
    }

    protected void onSnackbarDismissed(Snackbar snackbar, int event) {

    }

    public void attach() {
        // Sets the flag directly instead of calling setActive, so attaching never notifies the
        // listener.
        this.active = isEnabled();
        onAttach();
    }

    protected void onAttach() {

    }

    public void detach() {
        onDetach();
    }

    protected void onDetach() {

    }

    protected void onSnackbarShown(Snackbar snackbar) {
        // Logs MESSAGE_BAR_SHOWN with the same TYPE attribute as a tap, so shown and tapped events
        // for one bar can be matched.
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.MESSAGE_BAR_SHOWN);
        builder.putString(AnalyticsAttributeKey.TYPE, AnalyticsStepNames.getAddInfoStep(this));
        activity.trackAnalyticsEvent(builder.build());
    }

    public void setListener(MessageBarListener listener) {
        this.listener = listener;
    }

    protected void setActive(boolean active) {

        // Unchanged values return early: if active is already true, setActive(true) notifies no
        // one; only a true-to-false or false-to-true change reaches the listener.
        if (this.active == active) return;

        this.active = active;
        dispatchVisibility(active);
    }

    public interface MessageBarListener {
        void onMessageBarShown(MessageBar messageBar);

        void onMessageBarHidden(MessageBar messageBar);
    }
}
