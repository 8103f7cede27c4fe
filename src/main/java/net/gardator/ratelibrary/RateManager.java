package net.gardator.ratelibrary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.Calendar;

/**
 * Launch stats live in the "RATE_DEVELOPER" prefs. The static fields copy them as of the last
 * recordLaunch in this process.
 */
public class RateManager {

    private static final String TAG = RateManager.class.getSimpleName();
    private static int launchCount = 0;
    private static long installTime;

    //Register an app launch
    public static void recordLaunch(Context context) {
        updateLaunchStats(context);
    }

    public static void openStorePage(Context context, String packageName) {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(rateIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param context Context
     * @param daysUntilPrompt days since installation after which the dialog is due
     * @param launchesUntilPrompt number of launches after which the dialog is due
     * @return If rate dialog should be shown
     */
    public static boolean shouldShowRateDialog(Context context, int daysUntilPrompt, int launchesUntilPrompt) {

        // The done flag wins over both limits. Otherwise either the day limit or the launch limit
        // alone is enough.
        SharedPreferences prefs = context.getSharedPreferences("RATE_DEVELOPER", Context.MODE_PRIVATE);
        if (prefs.getBoolean("rate_dialog_done", false)) {
            return false;
        } else if (Calendar.getInstance().getTimeInMillis() - installTime > daysUntilPrompt * DateUtils.DAY_IN_MILLIS) {
            Log.d(TAG, Calendar.getInstance().getTimeInMillis() + "-" + installTime + ">" + daysUntilPrompt + "*86400000");
            return true;
        } else if (launchCount >= launchesUntilPrompt) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks the rate dialog as done so that it is not shown again
     *
     * @param context Context
     */
    public static void markRateDone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RATE_DEVELOPER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("rate_dialog_done", true);
        // commit writes synchronously, so the flag is stored before this returns.
        editor.commit();
    }

    /**
     * Restarts the day and launch counters from now. The static copies change only on the next
     * recordLaunch.
     */
    public static void resetLaunchCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RATE_DEVELOPER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("date_installed", Calendar.getInstance().getTimeInMillis());
        editor.putInt("launch_count", 0);
        editor.commit();
    }

    private static void updateLaunchStats(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RATE_DEVELOPER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        //Check if installation date is in prefs
        if (prefs.getLong("date_installed", 0) == 0L) {
            long timeMills = Calendar.getInstance().getTimeInMillis();
            Log.d(TAG, "timeMills=" + timeMills);
            //If not, then set current time as the installation time
            editor.putLong("date_installed", Calendar.getInstance().getTimeInMillis());
        }

        int launchCount = prefs.getInt("launch_count", 0);
        // Pre-increment stores the new count, so the first launch writes 1.
        editor.putInt("launch_count", ++launchCount);

        editor.commit();

        // Read back after commit so the static fields match what was stored.
        installTime = prefs.getLong("date_installed", 0);
        RateManager.launchCount = prefs.getInt("launch_count", 0);
    }
}
