/*
 * Forwards the image name and description to the wrapped Labels unchanged; getWrapped hands back
 * that inner object for code that needs the original.
 */
package images;

import layout.Labels;

/**
 * Wraps the load information of an image.
 */
public class ImageInfoWrapper implements Labels {
    private final Labels wrapped;

    public ImageInfoWrapper(Labels wrapped) {
        this.wrapped = wrapped;
    }

    public Labels getWrapped() {
        return wrapped;
    }

    @Override
    public String getImageName() {
        return wrapped.getImageName();
    }

    @Override
    public String getDescription() {
        return wrapped.getDescription();
    }
}
