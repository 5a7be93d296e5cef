/*
 * The constructor builds one FitXy image view of the portrait display key, sized 100 by 100, and
 * hands its layout to LayoutHolder. The two getters give the main key and the history header key
 * that the history panel switches between.
 */
package app.display;

import app.ads.views.ImageAdTarget;
import app.theme2.ImageKeys;
import holder.LayoutHolder;
import layout.BaseLayout;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.StyleKey;
import layout.ViewItem;

/**
 * Holds the background image of the portrait calculator display (BackgroundDisplay is the
 * landscape one).
 */
public final class DisplayBackgroundPart extends LayoutHolder<BaseLayout> implements BackgroundProvider {
    /**
     * Static, so the constructor's image view and getBackgroundImage use the same key.
     */
    public static final StyleKey backgroundImage = ImageKeys.calculatorPortraitDisplay;

    public DisplayBackgroundPart(RenderFactory renderFactory) {
        super(createBackground(renderFactory));
    }

    private static BaseLayout createBackground(RenderFactory renderFactory) {
        // FitXy stretches the image to fill the view's bounds, even if that changes its aspect
        // ratio.
        ImageAdTarget adBounds = renderFactory.createImageView(backgroundImage, ScaleMode.FitXy);
        BaseLayout layout = new ViewItem(adBounds, "DisplayBackground");
        layout.withSize(100f, 100f);
        return layout;
    }

    @Override
    public StyleKey getBackgroundImage() {
        return backgroundImage;
    }

    @Override
    public StyleKey getAlternateBackgroundImage() {
        // The alternate background is the portrait history header image.
        return ImageKeys.historyDisplayPortraitHeader;
    }
}
