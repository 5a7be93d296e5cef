/*
 * Single query for whether a condition is currently set.
 */
package app.parts2;

public interface FlagSource {
    boolean isSet();
}
