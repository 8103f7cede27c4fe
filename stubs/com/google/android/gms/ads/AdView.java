/*
 * Unlike the real banner, loadAd fetches nothing and only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view (ads are not rebuilt): an empty view that logs
 * each request it is asked to load, under the tag "AdView".
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd testDevices=" + request.testDevices);
    }
}
