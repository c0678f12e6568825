/*
 * Stand-in for the AppsFlyer SDK's AppsFlyerLib, an ad-attribution service that is not rebuilt
 * here. start() hands the registered listener af_status "Organic", since no ad click reaches this
 * machine, and is_first_launch "true" on the app's first start on the device only; only a test's
 * own call to setAttributionStatus makes it answer another status. Logged events go to logcat and
 * to the events list, where a test can read them.
 */
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** The logged events: name and values. */
    public final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    private String status = "Organic";
    private AppsFlyerConversionListener listener;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The devKey and context are ignored here, while the SDK uses the key to reach its attribution
     * service.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        if (listener != null) {
            this.listener = listener;
        }
        return this;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        this.listener = listener;
    }

    public void unregisterConversionListener() {
        listener = null;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    /** For tests: the af_status that start() hands on. */
    public void setAttributionStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike the SDK, this asks no attribution server. The listener gets only af_status and
     * is_first_launch, which come from the set status and a local preferences flag, posted to the
     * main thread.
     */
    public void start(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        boolean firstLaunch = !preferences.getBoolean("launched", false);
        preferences.edit().putBoolean("launched", true).apply();
        Map<String, Object> conversionData = new HashMap<>();
        conversionData.put("af_status", status);
        conversionData.put("is_first_launch", String.valueOf(firstLaunch));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (debugLog) {
                Log.d(TAG, "conversion data: " + conversionData);
            }
            if (listener != null) {
                listener.onConversionDataSuccess(conversionData);
            }
        });
    }

    /**
     * Unlike the SDK, the event is only logged and kept in events, never sent to the attribution
     * service.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "event " + eventName + ": " + eventValues);
        events.add(new AbstractMap.SimpleEntry<>(eventName, eventValues));
    }
}
