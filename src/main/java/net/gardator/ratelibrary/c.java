package net.gardator.ratelibrary;

/**
 * The view ids of layout d.rate_dialog that RateDialogFragment looks up.
 */
final class c {
    static final int layout_root = R.id.layout_root;
    static final int rate_app_icon = R.id.rate_app_icon;
    static final int rate_title = R.id.rate_title;
    static final int rate_message = R.id.rate_message;
    static final int rate_positive_button = R.id.rate_positive_button;
    static final int rate_next_button = R.id.rate_next_button;
    static final int close_button = R.id.close_button;
}
