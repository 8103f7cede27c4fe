/*
 * Each test gets a fresh MainActivity, presses keys by id name and reads the two displays or the
 * toasts, setting down the calculator's rules by example.
 */
package net.gardator.kawaiicalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The keypad, font, cat animation and tracking, driven through MainActivity's own buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void press(String keys) {
        for (String key : keys.split(" ")) {
            activity.findViewById(activity.getResources().getIdentifier(key, "id", activity.getPackageName())).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsAndAdds() {
        press("one two plus three equal");
        assertEquals("15", text(R.id.display));
        assertEquals("12+3=", text(R.id.sub_display));
    }

    @Test
    public void arithmeticRules() {
        // Sequences follow each other on one activity; each starts after a result, where a digit
        // begins a new calculation.
        press("nine equal");
        assertEquals("9", text(R.id.display));
        // Equal straight after an operator gives 16 for 4 × but 4 for 4 +, so the outcome depends
        // on the operator.
        press("four times equal");
        assertEquals("16", text(R.id.display));
        press("four plus equal");
        assertEquals("4", text(R.id.display));
        // A second operator replaces the first: 4 + × 2 computes 4 × 2 = 8.
        press("four plus times two equal");
        assertEquals("8", text(R.id.display));
        // A second comma in one entry is ignored, so 1.5 + 2 = 3.5.
        press("one comma five comma plus two equal");
        assertEquals("3.5", text(R.id.display));
        // Display and sub display group thousands: 1234 + 1 shows 1,235, with 1,234+1= above.
        press("one two three four plus one equal");
        assertEquals("1,235", text(R.id.display));
        assertEquals("1,234+1=", text(R.id.sub_display));
    }

    @Test
    public void chainShowsResultAndGoesOn() {
        // An operator after a complete operation computes it at once: × after 2 + 3 shows 5 with
        // "5 x" above, and 4 then makes 5 × 4 = 20.
        press("two plus three times");
        assertEquals("5", text(R.id.display));
        assertEquals("5 x", text(R.id.sub_display));
        press("four equal");
        assertEquals("20", text(R.id.display));
    }

    @Test
    public void signNegatesButNeverZero() {
        // Sign turns 7 into -7, but on 0 after allclear the display stays 0.
        press("seven sign");
        assertEquals("-7", text(R.id.display));
        press("allclear sign");
        assertEquals("0", text(R.id.display));
    }

    @Test
    public void clearFollowsStateAndIsIgnoredAfterResult() {
        // Clear drops only the entry being typed, so 5 + 3 clear 2 equal gives 5 + 2 = 7; once a
        // result shows, clear changes nothing.
        press("five plus three clear");
        assertEquals("0", text(R.id.display));
        press("two equal");
        assertEquals("7", text(R.id.display));
        press("clear");
        assertEquals("7", text(R.id.display));
        assertEquals("5+2=", text(R.id.sub_display));
    }

    @Test
    public void allClearStartsOver() {
        press("one plus two equal allclear");
        assertEquals("0", text(R.id.display));
        assertEquals("", text(R.id.sub_display));
        press("four times two equal");
        assertEquals("8", text(R.id.display));
    }

    @Test
    public void errorsIgnoreKeysUntilAllClear() {
        // After the ERROR toast for division by zero every key but allclear is ignored, so 1 + 2 =
        // and clear leave 0 shown.
        press("five divide zero equal");
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast());
        press("one plus two equal clear");
        assertEquals("0", text(R.id.display));
        // Twelve nines times nine gives thirteen digits, past the limit, so a second ERROR toast
        // appears.
        press("allclear nine nine nine nine nine nine nine nine nine nine nine nine times nine equal");
        assertEquals(2, ShadowToast.shownToastCount());
        press("allclear one");
        assertEquals("1", text(R.id.display));
    }

    @Test
    public void digitAfterResultStartsNewCalculation() {
        press("one plus two equal five");
        assertEquals("5", text(R.id.display));
        assertEquals("", text(R.id.sub_display));
    }

    @Test
    public void keysRunCatAnimationAndUseFont() {
        // A digit starts the first touch animation and equal swaps in the second, each identified
        // by the drawable it was inflated from.
        press("one");
        AnimationDrawable touch = (AnimationDrawable) activity.findViewById(R.id.cat_image).getBackground();
        assertTrue(touch.isRunning());
        assertEquals(R.drawable.animation_calc_touch_1, shadowOf(touch).getCreatedFromResId());
        press("equal");
        AnimationDrawable equal = (AnimationDrawable) activity.findViewById(R.id.cat_image).getBackground();
        assertEquals(R.drawable.animation_calc_touch_2, shadowOf(equal).getCreatedFromResId());
        Typeface font = ((TextView) activity.findViewById(R.id.display)).getTypeface();
        assertEquals("font/KodomoRounded2.otf", shadowOf(font).getFontDescription().getFamilyName());
        assertEquals(font, ((TextView) activity.findViewById(R.id.equal)).getTypeface());
    }

    @Test
    public void tracksSessionAndPercentOffAndLoadsAd() {
        // The FlurryAgent and AdView stubs log their calls, so the log shows init, session start,
        // the percent-off event and session end after stop, and the ad request lists the emulator.
        press("percent_off_button");
        controller.pause().stop();
        List<String> told = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
            told.add(item.msg);
        }
        assertEquals("[init apiKey=YOUR_FLURRY_API_KEY, onStartSession, onEvent EVENT_PERCENT_OFF, onEndSession]",
                told.toString());
        assertTrue(ShadowLog.getLogsForTag("AdView").get(0).msg.contains(AdRequest.DEVICE_ID_EMULATOR));
    }
}
