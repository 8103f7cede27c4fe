package net.gardator.kawaiicalc.tracking;

import android.content.Context;

import com.flurry.android.FlurryAgent;

/**
 * Static wrapper over FlurryAgent; sendEvent ignores its context argument and reports through the
 * agent directly.
 */
public class Analytics{
	public static void init(Context context) {
		// Initialize Flurry
        new FlurryAgent.Builder()
				.withLogEnabled(true)
				.build(context, "YOUR_FLURRY_API_KEY");
	}
	public static void sendEvent(Context context,String eventName) {
		FlurryAgent.onEvent(eventName);
	}
	public static void start(Context context) {
		FlurryAgent.onStartSession(context);
	}
	public static void stop(Context context) {
		FlurryAgent.onEndSession(context);
	}
}
