/*
 * Unlike the real agent, which reports to Flurry, calls here only log a line once build enables
 * logging.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics agent: sends nothing anywhere, and records what it is told
 * through android's Log under the tag "FlurryAgent" once built with logging enabled.
 */
public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static boolean logEnabled;

    private static void record(String message) {
        if (logEnabled) {
            Log.i(TAG, message);
        }
    }

    public static void onEvent(String eventName) {
        record("onEvent " + eventName);
    }

    public static void onStartSession(Context context) {
        record("onStartSession");
    }

    public static void onEndSession(Context context) {
        record("onEndSession");
    }

    public static final class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public void build(Context context, String apiKey) {
            FlurryAgent.logEnabled = logEnabled;
            record("init apiKey=" + apiKey);
        }
    }
}
