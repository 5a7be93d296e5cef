/*
 * Base for named lookup keys; the name is also the string form, and cacheable is fixed at
 * construction.
 */
package layout;

public abstract class Key {
    public final String name;
    public final boolean cacheable;

    @Override public final String toString() { return name; }

    public Key(String name, boolean cacheable) {
        this.name = name;
        this.cacheable = cacheable;
    }
}
