/*
 * Presents a RippleView as a LayoutView. Each layout pass plays a ripple from the view's centre,
 * and setTextStyle rebuilds the ripple background with the resolved colour and corner radius.
 */
package app.ads.views;

import layout.ColorRef;
import layout.LayoutView;
import layout.RenderFactory;

public final class RippleViewPresenter extends ViewNode implements LayoutView {

    public final RenderFactory renderFactory;

    public RippleViewPresenter(RenderFactory paramRenderFactory, RippleView paramRippleView) {
        super(paramRippleView);
        renderFactory = paramRenderFactory;
    }

    @Override
    public final void onLayout() {
        RippleView rippleView = (RippleView) view;
        // A 200 by 80 view gives the hotspot (100, 40).
        float f2 = (float) rippleView.getWidth() / 2.0f;
        float f1 = (float) rippleView.getHeight() / 2.0f;
        rippleView.startRipple(f2, f1);
    }

    @Override
    public final void setTextStyle(ColorRef color, float radius) {
        int _color = renderFactory.getColorValue(color);
        ((RippleView) view).setRippleBackground(radius, _color);
    }
}
