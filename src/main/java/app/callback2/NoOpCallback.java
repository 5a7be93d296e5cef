/*
 * A Callback whose get has an empty body.
 */
package app.callback2;

public final class NoOpCallback implements Callback {
    @Override
    public void get() {
    }
}
