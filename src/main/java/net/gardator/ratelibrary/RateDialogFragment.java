/*
 * Builds the rating dialog from the Bundle that RateDialogBuilder.build attaches with
 * setArguments. It inflates rate_dialog and gives the positive, next and close controls handlers
 * that share one OnRateListener from the arguments. It then applies each text, color, icon and
 * button style that was set. An unset string reads as null and an unset number as 0, and either
 * one leaves the layout's own look in place. Arguments must be present before onCreateDialog runs,
 * since every read goes through getArguments.
 */
package net.gardator.ratelibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Special dialog to ask for the app rating
 */
public class RateDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The AlertDialog only hosts the inflated layout; it gets no title or buttons of its own.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent and then handed to setView, which hosts it inside the
        // dialog.
        View dialogLayout = inflater.inflate(R.layout.rate_dialog, null);
        builder.setView(dialogLayout);

        // This one unparcelled instance is passed to all three click handlers below.
        final OnRateListener listener = getArguments().getParcelable("onRateListener");

        //Set up button's listener
        Button positiveButton = (Button) dialogLayout.findViewById(R.id.rate_positive_button);
        // Each handler reports its own RateButton and then dismisses this fragment.
        positiveButton.setOnClickListener(new RatePositiveClickListener(this, listener));

        Button nextButton = (Button) dialogLayout.findViewById(R.id.rate_next_button);
        nextButton.setOnClickListener(new RateNextClickListener(this, listener));

        // The close control is found as a plain View, so the layout may use any view type for it.
        View closeButton = dialogLayout.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new RateCloseClickListener(this, listener));

        //Get the arguments
        String titleText = getArguments().getString("rateTitleText", null);
        String messageText = getArguments().getString("rateMessageText", null);

        // Here 0 means "not set", so a color whose int value is exactly 0 can never be applied
        // through these arguments.
        int backgroundColor = getArguments().getInt("rateBackgroundColor", 0);
        int textColor = getArguments().getInt("bodyTextColor", 0);

        int iconResId = getArguments().getInt("rateIconResId", 0);

        // A null button text keeps the label defined in the layout.
        String positiveButtonText = getArguments().getString("ratePositiveButtonText", null);
        String nextButtonText = getArguments().getString("rateNextButtonText", null);

        int buttonBackgroundColor = getArguments().getInt("rateButtonBackgroundColor", 0);
        int buttonTextColor = getArguments().getInt("rateButtonTextColor", 0);
        int buttonResId = getArguments().getInt("rateButtonResId", 0);


        //Set title and message text
        if (titleText != null) {
            //Set title
            TextView titleTextView = (TextView) dialogLayout.findViewById(R.id.rate_title);
            // The title is set only when one was given; otherwise the layout's text stays.
            titleTextView.setText(titleText);
        }

        if (messageText != null) {
            //Set message
            TextView messageTextView = (TextView) dialogLayout.findViewById(R.id.rate_message);
            messageTextView.setText(messageText);
        }

        //Set button text
        if (positiveButtonText != null) {
            positiveButton.setText(positiveButtonText);
        }
        if (nextButtonText != null) {
            nextButton.setText(nextButtonText);
        }

        //Set background color
        if (backgroundColor != 0) {
            // The color goes on the view with id layout_root.
            View backgroundLayout = dialogLayout.findViewById(R.id.layout_root);
            backgroundLayout.setBackgroundColor(backgroundColor);
        }

        //Set text color
        if (textColor != 0) {
            // The views are looked up again because the earlier lookups live only inside their if
            // blocks; title and message get the same color.
            TextView titleTextView = (TextView) dialogLayout.findViewById(R.id.rate_title);
            TextView messageTextView = (TextView) dialogLayout.findViewById(R.id.rate_message);

            titleTextView.setTextColor(textColor);
            messageTextView.setTextColor(textColor);
        }

        //Set app icon
        if (iconResId != 0) {
            ImageView iconImageView = (ImageView) dialogLayout.findViewById(R.id.rate_app_icon);
            // Set as a background resource, so the drawable is drawn to the view's bounds, not as
            // image content.
            iconImageView.setBackgroundResource(iconResId);
            //make the view visible again
            iconImageView.setVisibility(View.VISIBLE);
        }

        //Set button background color, on both buttons
        if (buttonBackgroundColor != 0) {
            // Only the positive and next buttons take these colors; the close view keeps its
            // layout style.
            positiveButton.setBackgroundColor(buttonBackgroundColor);
            nextButton.setBackgroundColor(buttonBackgroundColor);
        }
        //Set button text color
        if (buttonTextColor != 0) {
            positiveButton.setTextColor(buttonTextColor);
            nextButton.setTextColor(buttonTextColor);
        }

        //Set button background resource
        if (buttonResId != 0) {
            // This runs after the background color, so when both are set the drawable replaces the
            // color.
            positiveButton.setBackground(dialogLayout.getResources().getDrawable(buttonResId));
            nextButton.setBackground(dialogLayout.getResources().getDrawable(buttonResId));
        }

        // DialogFragment shows this dialog, and the handlers' dismiss calls close it.
        return builder.create();
    }
}
