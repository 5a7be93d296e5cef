/*
 * Four parameterless void callbacks that an implementing component must supply.
 */
package app.callbacks;

public interface LifecycleCallbacks {
    void start();

    void stop();

    void release();

    void isEnabled();
}
