/*
 * Holds one process-wide mutable switch, false until some code sets it.
 */
package app.promotion;

public final class FeatureFlags {
    public static boolean enabled;
}
