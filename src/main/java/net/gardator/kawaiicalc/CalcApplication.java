/*
 * Initialises analytics with the application context when the application object is created; also
 * keeps a display-text field, initially empty.
 */
package net.gardator.kawaiicalc;

import android.app.Application;

import net.gardator.kawaiicalc.tracking.Analytics;

public class CalcApplication extends Application {
	//ディスプレイ上の文字列
	protected String text = "";

	@Override
	public void onCreate() {
		super.onCreate();
		  Analytics.init(getApplicationContext());
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
