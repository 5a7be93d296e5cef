package images;

/**
 * An image a theme loaded: its key and the variant it is for (null for the default).
 */
public class LoadedImage implements ResourceImageInfo {
    public final String key;
    public final String variant;

    public LoadedImage(String key, String variant) {
        this.key = key;
        this.variant = variant;
    }

    @Override
    public String getImageName() {
        return key;
    }

    @Override
    public String getDescription() {
        return variant == null ? key : key + " (" + variant + ")";
    }

    @Override
    public String getVariant() {
        return variant;
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
