/*
 * Declares how layout code asks for platform views and bindings; every member is abstract, so all
 * behaviour lives in implementations. Several members are overloads whose longer form adds a load
 * priority, a test id, a clickability flag or a colour-filter source.
 */
package layout;

import app.ads.views.DraggableView;
import app.ads.views.ImageAdTarget;
import app.ads.views.ImageItemView;
import app.ads.views.LayoutTrackingWindow;
import app.ads.views.ListContainer;
import app.ads.views.NoFadeScrollView;
import app.ads.views.RippleViewPresenter;
import app.ads.views.TextLabel;
import app.parts2.Lifecycle;
import app.theme2.ThemeImageKey;
import matrix.MatrixSource;
import swipe.SwipeHandler;

/**
 * Factory for themed views, and for binding themed images, colors and touch handlers to views.
 * Several members are keyed by ColorRef, StyleKey, PairKey or ValueKey.
 */
public interface RenderFactory {
    DraggableView createDraggableView();
    ImageAdTarget createColorImageView(ColorRef color);
    /**
     * Overload of createImageView that also takes a LoadPriority.
     */
    ImageAdTarget createImageView(StyleKey style, ScaleMode scaleMode, LoadPriority priority);
    TextLabel createLabel(ValueKey labelStyle, ColorRef color);
    ImageItemView createStateImageView(PairKey key, LoadPriority priority, MatrixSource sampler);
    RippleViewPresenter createRipple(ColorRef rippleColor, float cornerRadius);
    ImageAdTarget createImageView(StyleKey style, ScaleMode scaleMode);
    /**
     * Binds a styled image into a Host with a MatrixSource as colour filter; the two-argument Host
     * form of bindImage takes no filter.
     */
    void bindImage(Host into, StyleKey style, MatrixSource colorFilter);
    void attachDragHandler(Host draggable, SwipeHandler handler);
    void bindBackgroundColor(ValueSource into, ColorRef color);
    ImageItemView createStateImageView(ThemeImageKey imageKey);
    void bindStateImage(View2 rect, ThemeImageKey imageKey);
    Host createColorView(ColorRef color);
    DraggableView createDraggableView(boolean isClickable);
    void bindImage(View2 rect, StyleKey style, LoadPriority priority);
    /**
     * Overlay window tied to an anchor view.
     */
    LayoutTrackingWindow createOverlayWindow(View2 anchor);
    Lifecycle getKeyFeedback();
    /**
     * Resolves a ColorRef to an int colour value rather than to a view or binding.
     */
    int getColorValue(ColorRef color);
    TextLabel createLabel(ValueKey labelStyle, ColorRef color, String testId);
    ListContainer createListView(StyleKey dividerImage, boolean isGrid);
    void attachSwipeHandler(Host draggable);
    NoFadeScrollView createPagerView(float pageSpacing);
    void bindImage(Host into, StyleKey style);
    /**
     * Looks up display text by StringKey.
     */
    String getLabel(StringKey key);
}
