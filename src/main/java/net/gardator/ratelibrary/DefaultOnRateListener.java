package net.gardator.ratelibrary;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * The builder's listener when the caller sets none: it only logs the button, and the dialog's click
 * listeners still dismiss the dialog.
 */
public class DefaultOnRateListener implements OnRateListener {

    public static final Parcelable.Creator<DefaultOnRateListener> CREATOR = new Parcelable.Creator<DefaultOnRateListener>() {
        @Override
        public DefaultOnRateListener createFromParcel(Parcel source) {
            return new DefaultOnRateListener();
        }

        @Override
        public DefaultOnRateListener[] newArray(int size) {
            return new DefaultOnRateListener[size];
        }
    };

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
