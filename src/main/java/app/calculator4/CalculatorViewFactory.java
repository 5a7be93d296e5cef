/*
 * Factory that creates HistoryItemView instances for the calculator screen. It builds on
 * ControlFactory with a fresh AndroidTaskFactory per instance and serves as its own
 * CalculatorView.
 */
package app.calculator4;

import android.content.Context;

import app.ads.views.ControlFactory;
import app.ads.views.LayoutFactory;
import app.ads.views.ThemedDrawableFactory;

import app.calculator.CalculatorView;

import app.history3.HistoryMenuContract;

import app.parts2.Lifecycle;

import app.purchase.RequestHandler;

import com.zenrolio.calculator.droidphone.HistoryItemView;

import app.platform.AndroidTaskFactory;

import pricing.PriceInfoProvider;

public final class CalculatorViewFactory extends ControlFactory implements CalculatorView {
    public CalculatorViewFactory(Context context, ThemedDrawableFactory drawableFactory, PriceInfoProvider priceInfoProvider, Lifecycle lifecycle) {
        // Every factory instance passes its own new task factory (the image loading pool) to the
        // base constructor.
        super(context, drawableFactory, priceInfoProvider, new AndroidTaskFactory(), lifecycle);
    }

    @Override
    public final HistoryItemView createView(float width, float height, boolean isEnabled, RequestHandler purchaseHandler, HistoryMenuContract menuContract) {
        // The view receives this factory itself and a new LayoutFactory over the base context on
        // every call. isEnabled comes before width and height in the HistoryItemView argument
        // order, unlike in createView's own parameters.
        return new HistoryItemView(context, this, new LayoutFactory(context), isEnabled, width, height, purchaseHandler, menuContract);
    }
}
