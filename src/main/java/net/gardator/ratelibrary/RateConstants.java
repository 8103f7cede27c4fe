/*
 * Empty final class; it declares no fields or methods.
 */
package net.gardator.ratelibrary;

public final class RateConstants {
}
