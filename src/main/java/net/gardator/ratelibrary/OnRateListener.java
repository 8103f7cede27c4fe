package net.gardator.ratelibrary;

import android.os.Parcelable;

/**
 * Parcelable so the listener can be put in the dialog's argument Bundle and read back from it.
 */
public interface OnRateListener extends Parcelable {
    /**
     * Fires when the user clicks on Rate button, Next button or Close button
     * @param button is either POSITIVE_BUTTON, NEXT_BUTTON or CLOSE_BUTTON
     */
    void onRate(RateButton button);
}
