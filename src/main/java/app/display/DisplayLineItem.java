/*
 * Builds a display-line decoration: a container whose first child is a transparent color view
 * filling it, with the themed display-line image added after it with margins. DisplayLineLayout
 * exposes that transparent view as its source view, so callers reading it through ViewSource get
 * the color view, not the image.
 */
package app.display;

import app.theme2.ImageKeys;

import layout.BaseLayout;
import layout.ColorRef;
import layout.Container;
import layout.MarginHelper;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.TextBlockLayout;
import layout.View2;
import layout.ViewItem;

import source.ViewSource;

import wrappers.LayoutWrapper;

public final class DisplayLineItem extends LayoutWrapper {

    public static final class DisplayLineLayout extends TextBlockLayout implements ViewSource {
        public final View2 view;

        public DisplayLineLayout(RenderFactory renderFactory) {
            super(null, "DisplayLineLayout");
            // Added before the image, so it comes first in the container's child order.
            BaseLayout colorLayout = new ViewItem(renderFactory.createColorView(ColorRef.TRANSPARENT));
            colorLayout.withSize(100.0f, 100.0f);
            addChild(colorLayout);
            this.view = colorLayout.view;
        }

        @Override
        public final View2 getSourceView() {
            return this.view;
        }
    }

    public DisplayLineItem(RenderFactory renderFactory) {
        super(createContainer(renderFactory));
    }

    private static Container createContainer(RenderFactory renderFactory) {
        ViewItem background = new ViewItem(renderFactory.createImageView(ImageKeys.calculatorDisplayLine, ScaleMode.FitXy), "DisplayLine");
        Container container = new DisplayLineLayout(renderFactory);
        // The image is scaled with FitXy, and the margin values are passed to MarginHelper as
        // given.
        container.addChild(MarginHelper.withMargins(background, 100.0f, 46.5f, 3.0f, 7.0f, 34.0f));
        return container;
    }
}
