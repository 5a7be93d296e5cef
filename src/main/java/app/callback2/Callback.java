/*
 * A callback with one method that takes and returns nothing.
 */
package app.callback2;

public interface Callback {
    void get();
}
