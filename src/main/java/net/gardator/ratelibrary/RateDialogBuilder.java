package net.gardator.ratelibrary;

import android.graphics.Color;
import android.os.Bundle;

/**
 * Collects dialog options and hands them to RateDialogFragment as arguments. The fragment treats 0
 * as unset, so setting a color or id to 0 keeps the layout's value.
 */
public class RateDialogBuilder {
    //Color of the background, e.g. Color.WHITE
    private int backgroundColor = Color.WHITE;
    //Color of the text, e.g. Color.BLACK
    private int textColor = Color.BLACK;

    //Resource id of the app icon
    private int iconResId = 0;

    //Title to appear on top
    private String titleText;
    //Message to appear below the title
    private String messageText;

    //"Positive" button of the dialog e.g. "Rate"
    private String positiveButtonText;
    //"Next" button of the dialog e.g. "Next"
    private String nextButtonText;

    //Background color of the buttons
    private int buttonBackgroundColor = Color.BLACK;
    //Text color of the buttons
    private int buttonTextColor = Color.WHITE;
    //Resource id of the button background, overrides background colors
    private int buttonResId = 0;

    //Callback on rating
    private OnRateListener onRateListener = new DefaultOnRateListener();

    /**
     * Each call makes a new fragment with a fresh Bundle. The listener goes in as a Parcelable so
     * it stays with the fragment's arguments.
     */
    public RateDialogFragment build() {
        Bundle args = new Bundle();

        //Add background color to args
        args.putInt("rateBackgroundColor", backgroundColor);
        //Add body text color to args
        args.putInt("bodyTextColor", textColor);

        //Add the icon id to args
        args.putInt("rateIconResId", iconResId);

        //Add title and message text
        args.putString("rateTitleText", titleText);
        args.putString("rateMessageText", messageText);

        //Add button's text
        args.putString("ratePositiveButtonText", positiveButtonText);
        args.putString("rateNextButtonText", nextButtonText);

        //Add button colors and resId
        args.putInt("rateButtonBackgroundColor", buttonBackgroundColor);
        args.putInt("rateButtonTextColor", buttonTextColor);
        args.putInt("rateButtonResId", buttonResId);

        //Add callback args
        args.putParcelable("onRateListener", onRateListener);

        //Create the dialog
        RateDialogFragment dialog = new RateDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    public RateDialogBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public RateDialogBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * Must not be null, since the dialog's click listeners call it directly.
     */
    public RateDialogBuilder setOnRateListener(OnRateListener onRateListener) {
        this.onRateListener = onRateListener;
        return this;
    }

    public RateDialogBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public RateDialogBuilder setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }

    public RateDialogBuilder setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public RateDialogBuilder setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    /**
     * A non-zero id replaces the background of both buttons, whatever colors are set.
     */
    public RateDialogBuilder setButtonResId(int buttonResId) {
        this.buttonResId = buttonResId;
        return this;
    }

    public RateDialogBuilder setNextButtonText(String nextButtonText) {
        this.nextButtonText = nextButtonText;
        return this;
    }
}
