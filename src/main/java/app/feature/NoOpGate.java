/*
 * Gate that always reports disabled and whose reset does nothing.
 */
package app.feature;

public final class NoOpGate implements Gate {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void reset() {
    }
}
