/*
 * Base for components that load a drawable by style key and hand it to the subclass's
 * applyDrawable each time update runs, wrapping it in a TransformedDrawable when a color matrix
 * other than identity is set.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;

import matrix.MatrixSources;
import transform.MatrixSource;
import layout.StyleKey;

public abstract class DrawableTarget extends ControllerComponent {

    public MatrixSource colorFilter = MatrixSources.identity();
    public StyleKey adRequest;

    public DrawableTarget(ThemedDrawableFactory resources) {
        super(resources);
    }

    public abstract void applyDrawable(Drawable drawable);

    @Override
    public final void update() {
        applyDrawable(makeDrawable());
    }

    public Drawable makeDrawable() {
        // Compared by reference, so wrapping is skipped only when colorFilter is the very object
        // that identity() returns.
        if (colorFilter == MatrixSources.identity()) {
            return this.host.getDrawable(adRequest);
        }
        else {
            return new TransformedDrawable(this.host.getDrawable(adRequest), colorFilter);
        }
    }
}
