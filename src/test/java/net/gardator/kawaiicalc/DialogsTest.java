/*
 * Launches MainActivity under Robolectric and works its dialogs by clicking their views, idling
 * the main looper after each click so posted work finishes before the asserts. Launches in one
 * test share stored preferences, so the rate tests count launches up to the prompt and then check
 * what its buttons write back.
 */
package net.gardator.kawaiicalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The percent-off dialog and the rate prompt, opened from MainActivity as a person opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * setup takes the activity through create, start and resume to a visible screen; each call
     * counts as one more launch for the rate prompt.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling runs what the click posted, such as showing a dialog; the result is simply the last
     * dialog shown, an earlier one if the click opened none.
     */
    private static Dialog click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void percentOffShowsPriceLessPercentAndCloses() {
        MainActivity activity = launch();
        // The keys enter 2000, which the dialog shows grouped as 2,000.
        for (int id : new int[] {R.id.two, R.id.zero, R.id.zero, R.id.zero}) {
            activity.findViewById(id).performClick();
        }
        Dialog dialog = click(activity.findViewById(R.id.percent_off_button));
        assertEquals("2,000", text(dialog, R.id.percent_off_result_amount_textview));
        ((SeekBar) dialog.findViewById(R.id.percent_off_seekbar)).setProgress(30);
        // At 30 on the seek bar the price loses 30 percent: 2000 × 0.7 = 1400, shown as 1,400.
        assertEquals("30％OFF", text(dialog, R.id.percent_off_textview));
        assertEquals("1,400", text(dialog, R.id.percent_off_result_amount_textview));
        // Under the default locale the currency label is empty; the Japanese test below expects 円.
        assertEquals("", text(dialog, R.id.kahei_textview));
        click(dialog.findViewById(R.id.positive_button));
        assertFalse(dialog.isShowing());
        Dialog again = click(activity.findViewById(R.id.percent_off_button));
        click(again.findViewById(R.id.close_button));
        assertFalse(again.isShowing());
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void percentOffOpensOnZeroWithYenInJapan() {
        Dialog dialog = click(launch().findViewById(R.id.percent_off_button));
        assertEquals("0", text(dialog, R.id.percent_off_result_amount_textview));
        assertEquals("円", text(dialog, R.id.kahei_textview));
    }

    @Test
    public void ratePromptOnThirdLaunchAndPositiveRatesOnce() {
        // The first two launches only raise the stored launch count, so no dialog has been shown
        // yet.
        launch();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.rate_title), text(dialog, R.id.rate_title));
        assertEquals(activity.getString(R.string.rate_message), text(dialog, R.id.rate_message));
        assertEquals(activity.getString(R.string.rate_positive_button_text), text(dialog, R.id.rate_positive_button));
        assertEquals(activity.getString(R.string.rate_next_button_text), text(dialog, R.id.rate_next_button));
        // The dialog carries MainActivity's styling: cat icon, rate background colour, gray title
        // and cream buttons with white text.
        View icon = dialog.findViewById(R.id.rate_app_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.mipmap.img_cat_ta_n_5, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertEquals(activity.getColor(R.color.rate_background_color),
                ((ColorDrawable) dialog.findViewById(R.id.layout_root).getBackground()).getColor());
        assertEquals(activity.getColor(R.color.gray), ((TextView) dialog.findViewById(R.id.rate_title)).getCurrentTextColor());
        for (int id : new int[] {R.id.rate_positive_button, R.id.rate_next_button}) {
            assertEquals(R.drawable.button_cream, shadowOf(dialog.findViewById(id).getBackground()).getCreatedFromResId());
            assertEquals(Color.WHITE, ((TextView) dialog.findViewById(id)).getCurrentTextColor());
        }

        // One click on positive dismisses the dialog, marks rate_dialog_done in RATE_DEVELOPER and
        // starts a VIEW intent for the store page.
        click(dialog.findViewById(R.id.rate_positive_button));
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("RATE_DEVELOPER", 0).getBoolean("rate_dialog_done", false));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=net.gardator.kawaiicalc", store.getDataString());
        // With rate_dialog_done set, a fourth launch shows no new dialog, so the latest is still
        // the closed one.
        launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateNextOrCloseResetsLaunchCountAndDate() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RATE_DEVELOPER", 0);
        // Each round brings up the prompt with three launches; the second round can, because the
        // first reset the launch count to 0.
        for (int id : new int[] {R.id.rate_next_button, R.id.close_button}) {
            launch();
            launch();
            launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The install time is backdated before the click so the assert can show the click
            // rewrote it with the current time.
            prefs.edit().putLong("date_installed", 1L).commit();
            long before = System.currentTimeMillis();
            click(dialog.findViewById(id));
            assertFalse(dialog.isShowing());
            assertEquals(0, prefs.getInt("launch_count", -1));
            assertTrue(prefs.getLong("date_installed", 0) >= before);
        }
    }
}
