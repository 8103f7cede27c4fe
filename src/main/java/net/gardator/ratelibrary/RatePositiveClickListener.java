/*
 * Click handler for the rating dialog's positive button; RateDialogFragment builds it with the
 * shared listener.
 */
package net.gardator.ratelibrary;

import android.view.View;

class RatePositiveClickListener implements View.OnClickListener {
    final RateDialogFragment dialog;
    final OnRateListener listener;

    RatePositiveClickListener(RateDialogFragment dialog, OnRateListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // Reports POSITIVE_BUTTON before dismissing, so the callback runs while the dialog is
        // still up.
        listener.onRate(RateButton.POSITIVE_BUTTON);
        dialog.dismiss();
    }
}
