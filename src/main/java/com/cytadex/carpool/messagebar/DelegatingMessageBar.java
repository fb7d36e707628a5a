/*
 * Wraps another MessageBar and forwards type, enablement, snackbar setup, taps, attach and detach,
 * and snackbar callbacks to it. It also registers itself as the delegate's listener, so each show
 * or hide from the delegate re-syncs this bar's own active flag.
 */
package com.cytadex.carpool.messagebar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.commons.utils.Preconditions;

/**
 * A message bar that can be used for delegating messages, allowing the reuse of {@link MessageBar} already implemented without repeating body code.
 */
public abstract class DelegatingMessageBar extends MessageBar implements MessageBar.MessageBarListener {

  protected final MessageBar delegate;

  protected DelegatingMessageBar(CarpoolActivity activity, MessageBar delegate) {
    super(activity);
    this.delegate = Preconditions.checkNotNull(delegate, "delegate");
    // Replaces any listener the delegate already had, so a delegate wrapped twice reports only to
    // the last wrapper.
    this.delegate.setListener(this);
  }

  @Override
  public final void onMessageBarShown(MessageBar messageBar) {
    // Rereads isEnabled instead of trusting the event, and setActive notifies this bar's own
    // listener only when the value actually changes.
    setActive(isEnabled());
  }

  @Override
  public final void onMessageBarHidden(MessageBar messageBar) {
    setActive(isEnabled());
  }

  @Override
  protected void configureSnackbar(Snackbar snackbar, View.OnClickListener listener) {
    delegate.configureSnackbar(snackbar, listener);
  }

  @Override
  public String getType() {
    return delegate.getType();
  }

  @Override
  public boolean isEnabled() {
    return delegate.isEnabled();
  }

  @Override
  protected void onActionTapped() {
    delegate.onActionTapped();
  }

  @Override
  public void attach() {
    // super.attach sets the active flag from isEnabled, which already reads the delegate, before
    // the delegate runs its own attach.
    super.attach();
    delegate.attach();
  }

  @Override
  public void detach() {
    super.detach();
    delegate.detach();
  }

  @Override
  protected void onSnackbarDismissed(Snackbar snackbar, int event) {
    delegate.onSnackbarDismissed(snackbar, event);
  }

  @Override
  protected void onSnackbarShown(Snackbar snackbar) {
    delegate.onSnackbarShown(snackbar);
  }
}
