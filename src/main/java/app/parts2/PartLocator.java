/*
 * Looks up a layout part by its class, typed as that class.
 */
package app.parts2;

public interface PartLocator {
    <TPart extends LayoutPart> TPart locate(Class<TPart> partType);
}
