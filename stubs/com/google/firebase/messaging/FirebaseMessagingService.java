// Stand-in for Firebase Messaging's FirebaseMessagingService (not served on Maven Central): a
// service that hears of pushes through onMessageReceived and of new tokens through onNewToken,
// which a run or test calls with the push it sends.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
