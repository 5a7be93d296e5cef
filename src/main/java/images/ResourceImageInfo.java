package images;

import layout.Labels;

/**
 * An image of the app resources, known by its resource name.
 */
public interface ResourceImageInfo extends Labels {
    /**
     * The variant (for example a styling id) this image is for, or null for the default image.
     */
    String getVariant();
}
