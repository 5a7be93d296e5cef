/*
 * Immutable holder that pairs a product name with an enabled flag, both set once in the
 * constructor.
 */
package app.model;

public final class ProductInfo {

    public final String name;
    public final boolean enabled;

    public ProductInfo(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
