/*
 * Key carrying a name and a separate string value; never cacheable.
 */
package layout;

public class ValueKey extends Key {
    public final String value;

    public ValueKey(String key, String value) {
        super(key, false);
        this.value = value;
    }
}
