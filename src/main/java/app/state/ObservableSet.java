/*
 * Holds one raw-typed HashSet, created empty, in a public final field.
 */
package app.state;

import java.util.HashSet;

public final class ObservableSet {
    public final HashSet items = new HashSet<>();
}
