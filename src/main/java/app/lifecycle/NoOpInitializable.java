/*
 * Implementation of that contract in which both initialize and start do nothing.
 */
package app.lifecycle;

public final class NoOpInitializable implements Initializable {
    @Override
    public final void initialize() {
        // no implementation
    }

    @Override
    public final void start() {
        // no implementation
    }
}
