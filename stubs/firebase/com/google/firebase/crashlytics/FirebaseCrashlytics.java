/*
 * Stand-in for Firebase Crashlytics, Google's hosted crash reporting, which these machines cannot
 * reach. Only the members the app calls: it logs what it is given and keeps the custom keys and
 * recorded exceptions in memory. It sends nothing.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private final Map<String, String> customKeys = new LinkedHashMap<>();
  private final List<Throwable> recorded = new ArrayList<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public synchronized void recordException(Throwable throwable) {
    Log.w("FirebaseCrashlytics", "recorded non-fatal exception", throwable);
    recorded.add(throwable);
  }

  public synchronized void setCustomKey(String key, String value) {
    customKeys.put(key, value);
  }

  public synchronized Map<String, String> getCustomKeys() {
    return new LinkedHashMap<>(customKeys);
  }

  public synchronized List<Throwable> getRecordedExceptions() {
    return new ArrayList<>(recorded);
  }
}
