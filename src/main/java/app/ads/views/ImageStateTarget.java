package app.ads.views;

import android.graphics.drawable.Drawable;

import layout.Labels;

/**
 * State drawable target that sets an image item's image, using the image as normal spec and the pressed image
 * as pressed spec.
 */
public final class ImageStateTarget extends StateDrawableTarget {

    public ImageStateTarget(ThemedDrawableFactory resources, ImageItemView imageItem) {
        super(resources, imageItem);
    }

    @Override
    public final void applyDrawable(Drawable drawable) {
        ImageItemView image = this.viewRef.get();
        if (image != null) {
            ImageViewWrapper wrapper = image.imageView;
            // ImageView skips setting a drawable that is already set, so clearing first forces the
            // update.
            wrapper.setImageDrawable(null);
            wrapper.setImageDrawable(drawable);
        }
    }

    @Override
    public final Labels getPressedSpec() {
        return this.drawableSpec.getPressedImage();
    }

    @Override
    public final Labels getNormalSpec() {
        return this.drawableSpec.getImage();
    }
}
