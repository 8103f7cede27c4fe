/*
 * Besides onRate, OnRateListener requires the Parcelable methods; having no fields, this listener
 * writes nothing to the parcel and reports 0 from describeContents.
 */
package net.gardator.ratelibrary;

import android.os.Parcel;
import android.util.Log;

/**
 * The builder's listener when the caller sets none: it only logs the button, and the dialog's click
 * listeners still dismiss the dialog.
 */
public class DefaultOnRateListener implements OnRateListener {

    @Override
    public void onRate(RateButton button) {
        Log.d("DefaultOnRateListener", "onRate: " + button);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
