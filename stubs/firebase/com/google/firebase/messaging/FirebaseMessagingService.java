/*
 * Stand-in for the Firebase Cloud Messaging service base class. The hosted push service cannot be
 * reached here, so nothing calls this by itself: whoever plays the push service (a test) calls
 * onMessageReceived / onNewToken on the app's subclass.
 */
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
