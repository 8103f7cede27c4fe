package net.gardator.ratelibrary;

/**
 * The layouts of this library that RateDialogFragment inflates.
 */
final class d {
    static final int rate_dialog = R.layout.rate_dialog;
}
