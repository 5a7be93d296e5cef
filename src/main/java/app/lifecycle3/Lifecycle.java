/*
 * Declares an interface for reading a Component state, stopping and resetting.
 */
package app.lifecycle3;

public interface Lifecycle {
    Component getState();
    void stop();
    void reset();
}
