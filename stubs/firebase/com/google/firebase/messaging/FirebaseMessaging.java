/*
 * Stand-in for Firebase Cloud Messaging, Google's hosted push service, which these machines cannot
 * reach. Only the members the app calls: topic subscriptions are kept in memory; nothing is sent.
 */
package com.google.firebase.messaging;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  private final Set<String> topics = new LinkedHashSet<>();

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public synchronized void subscribeToTopic(String topic) {
    Log.i("FirebaseMessaging", "subscribe to topic " + topic);
    topics.add(topic);
  }

  public synchronized void unsubscribeFromTopic(String topic) {
    Log.i("FirebaseMessaging", "unsubscribe from topic " + topic);
    topics.remove(topic);
  }

  public synchronized Set<String> getSubscribedTopics() {
    return new LinkedHashSet<>(topics);
  }
}
