/*
 * Names the rating dialog control a click came from, for OnRateListener.onRate.
 */
package net.gardator.ratelibrary;

public enum RateButton {
    POSITIVE_BUTTON,
    NEXT_BUTTON,
    CLOSE_BUTTON
}
