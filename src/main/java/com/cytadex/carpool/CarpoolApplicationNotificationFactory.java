/*
 * Provides a NotificationHandler from CarpoolApplicationModule.createNotificationHelper, which
 * needs no inputs and, in the shown module, returns a new handler on each call. The module is the
 * only state, and a null result makes dagger's checkNotNull throw NullPointerException.
 */
package com.cytadex.carpool;

import com.cytadex.carpool.gcm.notification.NotificationHandler;

public final class CarpoolApplicationNotificationFactory implements javax.inject.Provider<NotificationHandler> {
  private final CarpoolApplicationModule module;

  public CarpoolApplicationNotificationFactory(CarpoolApplicationModule module) {
    this.module = module;
  }

  @Override
  public NotificationHandler get() {
    return provideNotificationHelper(module);
  }

  public static CarpoolApplicationNotificationFactory create(CarpoolApplicationModule module) {
    return new CarpoolApplicationNotificationFactory(module);
  }

  public static NotificationHandler provideNotificationHelper(CarpoolApplicationModule instance) {
    NotificationHandler notificationHandler = instance.createNotificationHelper();
    dagger.internal.Preconditions.checkNotNull(notificationHandler, "Cannot return null from a non-@Nullable @Provides method");
    return notificationHandler;
  }
}
