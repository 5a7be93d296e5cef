/*
 * Stacks a precision background image, which starts with visibility GONE, and an editable field in
 * a ContentPage keyed by label. Once ContentPage's second child has a positive width, the page
 * redoes its layout with that child's size. Here that child is the margin-wrapped editable field,
 * so the field's size decides the page size.
 */
package app.calc;

import app.ads.views.ImageAdTarget;
import app.theme2.ImageKeys;
import layout.BaseLayout;
import layout.EditableView;
import layout.LayoutElement;
import layout.MarginHelper;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.LoadPriority;
import layout.ViewDelegate;
import layout.ViewItem;
import layout.Visibility;

public final class HiddenLabelView extends ViewDelegate {
    public HiddenLabelView(RenderFactory factory, EditableView editable, String label) {
        ImageAdTarget backgroundTarget = factory.createImageView(ImageKeys.precisionBackground, ScaleMode.FitXy, LoadPriority.Immediate);
        BaseLayout backgroundImage = new ViewItem(backgroundTarget);
        backgroundImage.setVisibility(Visibility.GONE);
        // A null view is passed, and label serves only as the page's key.
        ContentPage container = new ContentPage(null, label);

        LayoutElement item = MarginHelper.withMargins(backgroundImage, 100.0F, 0.0F, 20.0F, 100.0F, 62.0F);
        container.addChild(item);

        item = MarginHelper.withMargins(editable, 100.0F, 15.0F, 18.0F, 70.0F, 60.0F);
        container.addChild(item);

        container.withSize(100.0F, 100.0F);
        delegate = container;
    }
}
