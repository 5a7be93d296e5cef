/*
 * Mutable flag; isSet reports whatever was last written to set.
 */
package app.parts2;

public final class BooleanFlag implements FlagSource {
    public boolean set;

    @Override
    public final boolean isSet() {
        return this.set;
    }
}
