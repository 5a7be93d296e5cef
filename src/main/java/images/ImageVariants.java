package images;

import java.util.HashMap;

import layout.Labels;

/**
 * The images of one key: a default image and images for named variants.
 */
public class ImageVariants implements Labels {
    public Labels defaultImage;
    public final HashMap<String, Labels> variants = new HashMap<>();

    /**
     * The image for the variant, or the default image when there is none for it.
     */
    public Labels get(String variant) {
        Labels image = variant == null ? null : variants.get(variant);
        return image != null ? image : defaultImage;
    }

    @Override
    public String getImageName() {
        return defaultImage != null ? defaultImage.getImageName() : null;
    }

    @Override
    public String getDescription() {
        return defaultImage != null ? defaultImage.getDescription() : null;
    }

    public String getVariant() {
        return null;
    }
}
