/*
 * Lets code outside the gcm package set the package-private notification handler of a
 * GcmIntentService.
 */
package com.cytadex.carpool.gcm;

import com.cytadex.carpool.gcm.notification.NotificationHandler;

public final class GcmIntentServiceAccessor {
    public static void setNotificationHandler(GcmIntentService service, NotificationHandler notificationHandler) {
        service.notificationHandler = notificationHandler;
    }
}
