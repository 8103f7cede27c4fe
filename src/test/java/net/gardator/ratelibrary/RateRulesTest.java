/*
 * Tests RateManager's show rule and RateDialogBuilder's defaults on their own, outside the
 * calculator, against the RATE_DEVELOPER preferences.
 */
package net.gardator.ratelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dayLimitAloneShowsTheDialog() {
        // Installed four days back meets a 3-day limit but not a 5-day one; with one launch
        // recorded against 100, only the days can decide.
        context.getSharedPreferences("RATE_DEVELOPER", 0).edit()
                .putLong("date_installed", System.currentTimeMillis() - 4 * 86400000L).commit();
        RateManager.recordLaunch(context);
        assertTrue(RateManager.shouldShowRateDialog(context, 3, 100));
        assertFalse(RateManager.shouldShowRateDialog(context, 5, 100));
    }

    @Test
    public void zeroArgumentsKeepLayoutAndDefaultListenerCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Zero background colour leaves the root without a background; with no icon given the icon
        // is GONE, the title keeps its default text and the buttons get black backgrounds.
        new RateDialogBuilder().setBackgroundColor(0).setTextColor(0).build().show(activity.getFragmentManager(), null);
        // Idling runs the fragment transaction that shows the dialog before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertNull(dialog.findViewById(R.id.layout_root).getBackground());
        assertEquals(View.GONE, dialog.findViewById(R.id.rate_app_icon).getVisibility());
        assertEquals("Rate this app", ((TextView) dialog.findViewById(R.id.rate_title)).getText().toString());
        assertEquals(Color.BLACK, ((ColorDrawable) dialog.findViewById(R.id.rate_positive_button).getBackground()).getColor());
        assertEquals(Color.BLACK, ((ColorDrawable) dialog.findViewById(R.id.rate_next_button).getBackground()).getColor());

        // No listener was set, so DefaultOnRateListener answers and the dialog still closes.
        dialog.findViewById(R.id.rate_next_button).performClick();
        assertFalse(dialog.isShowing());
    }
}
