/*
 * A contract for reading and toggling whether the screen stays on.
 */
package app.display2;

public interface KeepScreenOnPolicy {

    void isEnabled();

    boolean isKeepScreenOn();

    void toggleKeepScreenOn();
}
