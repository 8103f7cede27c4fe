/*
 * Logging stubs: both report overloads accept their arguments and do nothing.
 */
package net.gardator.kawaiicalc.logging;

public class Reporter {
    // No-op
    public static void report(String message) {
    }

    // No-op
    public static void report(String key, String value) {
    }
}
