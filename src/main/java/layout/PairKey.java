/*
 * Key combining two StyleKeys, named after the first and never cacheable; first must be non-null.
 */
package layout;

public class PairKey extends Key {
    public final StyleKey first;
    public final StyleKey second;

    public PairKey(StyleKey first, StyleKey second) {
        super(first.name, false);
        this.first = first;
        this.second = second;
    }
}
