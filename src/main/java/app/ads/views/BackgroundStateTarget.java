package app.ads.views;

import android.graphics.drawable.Drawable;

import layout.Labels;

/**
 * State drawable target that sets an image item's background, using the background as normal spec and
 * the pressed background as pressed spec.
 */
public final class BackgroundStateTarget extends StateDrawableTarget {

    public BackgroundStateTarget(ThemedDrawableFactory resources, ImageItemView imageItem) {
        super(resources, imageItem);
    }

    @Override
    public final void update() {
        // With no normal spec there is nothing to show, so the background is left unchanged.
        if (getNormalSpec() != null) {
            super.update();
        }
    }

    @Override
    public final void applyDrawable(Drawable drawable) {
        ImageItemView image = this.viewRef.get();
        if (image != null) {
            ImageViewWrapper wrapper = image.imageView;
            // Clearing first makes the new drawable apply even if it is the same instance.
            wrapper.setBackgroundDrawable(null);
            wrapper.setBackgroundDrawable(drawable);
            // Android copies a background drawable's padding onto the view; this resets it to
            // zero.
            wrapper.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public final Labels getPressedSpec() {
        return this.drawableSpec.getPressedBackground();
    }

    @Override
    public final Labels getNormalSpec() {
        return this.drawableSpec.getBackground();
    }
}
