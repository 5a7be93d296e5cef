/*
 * The single name is the image name, the description and the toString text; getVariant always
 * returns null, so it never stands for a variant.
 */
package images;

/**
 * An image resource known only by its name.
 */
public class NamedImage implements ResourceImageInfo {
    public final String name;

    public NamedImage(String name) {
        this.name = name;
    }

    @Override
    public String getImageName() {
        return name;
    }

    @Override
    public String getDescription() {
        return name;
    }

    @Override
    public String getVariant() {
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
