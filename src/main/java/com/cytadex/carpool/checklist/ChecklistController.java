/*
 * Keeps at most one bar on screen. onStart attaches each bar with this as its listener and shows
 * the first enabled bar; onStop detaches them and dismisses the current snackbar. shownBar and
 * snackbar are set together in showNextBar and cleared together in hideBar.
 */
package com.cytadex.carpool.checklist;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.messagebar.LifecycleListener;
import com.cytadex.carpool.messagebar.MessageBar;
import com.cytadex.commons.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the checklist bars one at a time, in list order, as snackbars on the root view: the first
 * enabled bar is shown while the activity is started, and the next one when a bar goes away.
 */
public class ChecklistController implements LifecycleListener, MessageBar.MessageBarListener {
    private final CarpoolActivity activity;
    private final int rootViewId;
    private final List<MessageBar> bars;
    private MessageBar shownBar;
    private Snackbar snackbar;

    public ChecklistController(@NonNull CarpoolActivity activity, int rootViewId, @NonNull List<? extends MessageBar> bars) {
        this.activity = Preconditions.checkNotNull(activity, "activity");
        this.rootViewId = rootViewId;
        this.bars = new ArrayList<>(bars);
    }

    @Override
    public void onStart() {
        for (MessageBar bar : bars) {
            bar.setListener(this);
            bar.attach();
        }
        showNextBar();
    }

    @Override
    public void onStop() {
        for (MessageBar bar : bars) {
            bar.detach();
        }
        hideBar();
    }

    @Override
    public void onMessageBarShown(MessageBar messageBar) {
        // A bar that becomes able to show is ignored while another bar is up; when none is up, the
        // first enabled bar in list order is chosen, which need not be the bar that called.
        if (shownBar == null) {
            showNextBar();
        }
    }

    @Override
    public void onMessageBarHidden(MessageBar messageBar) {
        // A hide from a bar that is not on screen is ignored.
        if (shownBar == messageBar) {
            hideBar();
            // Picks the first enabled bar again, which is the same bar if it is still enabled.
            showNextBar();
        }
    }

    private void showNextBar() {
        for (MessageBar bar : bars) {
            if (bar.isEnabled()) {
                shownBar = bar;
                // The root view is looked up each time a bar is shown.
                snackbar = bar.createSnackbar(activity.findViewById(rootViewId));
                snackbar.show();
                return;
            }
        }
    }

    private void hideBar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = null;
        shownBar = null;
    }
}
