/*
 * Colour key built on Key: parse makes cacheable keys from a name, while TRANSPARENT and the
 * nameless constructor are not cacheable.
 */
package layout;

public class ColorRef extends Key {
    public static final ColorRef TRANSPARENT = new ColorRef("transparent", false);

    public ColorRef() {
        super(null, false);
    }

    public static ColorRef parse(String name) {
        return new ColorRef(name, true);
    }

    public ColorRef(String name, boolean cacheable) {
        super(name, cacheable);
    }
}
