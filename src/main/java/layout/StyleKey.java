/*
 * Style key; of makes cacheable keys and ofNoCache makes non-cacheable ones.
 */
package layout;

public class StyleKey extends Key {
    public static StyleKey of(String key) { return new StyleKey(key, true); }

    public static StyleKey ofNoCache(String key) { return new StyleKey(key, false); }

    public StyleKey(String name, boolean cache) {
        super(name, cache);
    }
}
