/*
 * Contract for an on/off switch that reports whether it is enabled and can be reset.
 */
package app.feature;

public interface Gate {
    boolean isEnabled();

    void reset();

}
