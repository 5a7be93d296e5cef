/*
 * Builds the memory row: a flow container holding a top label, a decimal display of a horizontally
 * scrollable number, and a bottom label, in that order. Both labels start empty and use the memory
 * font and color, and the number is scaled to 0.85. The title is read once from the memory
 * short-format label key and kept for callers. getLayout wraps the container in a DisplayRowLayout
 * on its first call and returns that same wrapper afterward.
 */
package app.display;

import app.parts2.LayoutPart;
import app.parts2.Part;

import app.theme2.ColorKeys;
import app.theme2.FontKeys;
import app.theme2.TextKeys;

import app.session.Session;

import layout.EditableView;
import layout.EmptyLayout;
import layout.FlowLayout;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.RenderFactory;
import layout.View2;
import layout.ViewDelegate;
import layout.ViewFactory;

import source.ViewSource;

import app.ads.views.TextLabel;

import app.calc.DecimalDisplay;
import widgets.HorizontallyScrollableText;
import app.calc.StackedPartDisplay;

public final class DisplayRow implements LayoutPart {
    /**
     * Null until getLayout first runs; after that it is reused, so the binding from viewFactory is
     * requested only once.
     */
    public DisplayRowLayout cachedLayout;
    public final FlowLayout container;
    public final HorizontallyScrollableText display;
    public final String title;
    public final EditableView topNumber;
    public final EditableView bottomNumber;
    public final ViewFactory viewFactory;

    /**
     * Pairs a layout element's view with the binding viewFactory returns for that element, and
     * exposes the view as its source view.
     */
    public static final class DisplayRowLayout extends ViewDelegate implements ViewSource {
        public final View2 view;

        public DisplayRowLayout(ViewFactory viewFactory, LayoutElement layoutElement) {
            this.view = layoutElement.getView();
            this.delegate = viewFactory.getBinding(layoutElement);
        }

        @Override
        public final View2 getSourceView() {
            return this.view;
        }
    }

    public DisplayRow(RenderFactory renderFactory, ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
        this.title = renderFactory.getLabel(TextKeys.calculatorMemoryShortFormat);
        HorizontallyScrollableText memoryData = new HorizontallyScrollableText(renderFactory, FontKeys.memoryFontText, ColorKeys.memoryText);
        this.display = memoryData;
        memoryData.number.setScale(0.85f);
        EditableView topText = renderFactory.createLabel(FontKeys.memoryFontText, ColorKeys.memoryText, "");
        this.topNumber = topText;
        EditableView bottomText = renderFactory.createLabel(FontKeys.memoryFontText, ColorKeys.memoryText, "");
        this.bottomNumber = bottomText;
        FlowLayout containerLayout = new FlowLayout(renderFactory.createDraggableView(false));
        // The casts below assume createLabel returns a TextLabel; otherwise construction throws
        // ClassCastException.
        this.container = containerLayout;
        ((TextLabel) topText).withSize(100.0f, 85.0f);
        // Each label gets a right margin of 15, while the number display placed between them gets
        // none.
        containerLayout.addChild(MarginBuilder.rightMargin(topText, 15.0f));
        // The scrollable number is wrapped in a DecimalDisplay and stacked with an EmptyLayout,
        // then sized to fill its slot.
        ViewDelegate memoryDisplay = new StackedPartDisplay(viewFactory, new DecimalDisplay(viewFactory, memoryData), new EmptyLayout());
        memoryDisplay.withSize(100.0f, 100.0f);
        containerLayout.addChild(memoryDisplay);
        ((TextLabel) bottomText).withSize(100.0f, 85.0f);
        containerLayout.addChild(MarginBuilder.rightMargin(bottomText, 15.0f));
        containerLayout.withSize(100.0f, 100.0f);
    }

    @Override // app.parts2.LayoutPart
    public final void bind(Session session, Part<?> part) {
    }

    @Override // app.parts2.LayoutPart
    public final LayoutElement getLayout() {
        // The first call builds the wrapper from the container; every later call returns the
        // stored one.
        if (this.cachedLayout == null) {
            this.cachedLayout = new DisplayRowLayout(this.viewFactory, this.container);
        }
        return this.cachedLayout;
    }
}
