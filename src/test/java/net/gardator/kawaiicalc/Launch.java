/*
 * Each launch after the first destroys the previous activity before building the next, and only
 * the last one takes the keys. Each key is found by id name, in a showing dialog before the
 * activity, and the looper is idled after it; the displays, latest toast, dialog texts and first
 * started intent are then printed.
 */
package net.gardator.kawaiicalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric plays the Android host: opens the app -Dlaunches times (default 1) on the
 * same stored preferences, clicks the view of each id name in -Dkeys (name=N sets that seek bar to
 * N) and prints what the screen then shows. Run: mvn -q test -Dtest=Launch -Dkeys="one plus two equal"
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        ActivityController<MainActivity> controller = null;
        // Integer.getInteger gives 1 when launches is unset or not a number; with 0 or less the
        // loop never runs and controller.get() below throws NullPointerException.
        for (int i = Integer.getInteger("launches", 1); i > 0; i--) {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            controller = Robolectric.buildActivity(MainActivity.class).setup();
        }
        MainActivity activity = controller.get();
        // Tokens split on whitespace runs; an empty keys value yields one empty token, which is
        // skipped.
        for (String token : System.getProperty("keys", "").trim().split("\\s+")) {
            if (token.isEmpty()) {
                continue;
            }
            String[] parts = token.split("=");
            int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view == null) {
                view = activity.findViewById(id);
            }
            if (view == null) {
                throw new IllegalArgumentException("no view " + parts[0] + " on the screen");
            }
            // A seek bar setting casts the view, so it fails if the named view is not a SeekBar,
            // and Integer.parseInt throws on a value that is not a number.
            if (parts.length > 1) {
                ((SeekBar) view).setProgress(Integer.parseInt(parts[1]));
            } else {
                view.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("display: " + ((TextView) activity.findViewById(R.id.display)).getText());
        System.out.println("sub display: " + ((TextView) activity.findViewById(R.id.sub_display)).getText());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder texts = new StringBuilder();
            collectTexts(dialog.getWindow().getDecorView(), texts);
            System.out.println("dialog:" + texts);
        }
        // getNextStartedActivity takes the earliest started intent off the queue, so only the
        // first one is printed.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started.getAction() + " " + started.getDataString());
        }
    }

    /**
     * Depth-first walk, appending each non-empty text as [text] in layout order; buttons are
     * TextViews, so their labels are collected too.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
