/*
 * Builds a presenter that takes its layout from the bound session, pushes two labels to the
 * calculator view, and publishes the layout's view into a view slot.
 */
package app.calculator;

import app.parts2.BindingPartLocator;
import calculator.CalculatorView;
import app.session.SessionTracker;
import app.theme2.TextKeys;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.StringKey;
import layout.ViewDelegate;
import app.view.ViewSlot;

public final class CalculatorPresenter extends ViewDelegate {
    public final CalculatorView calculatorView;
    public final RenderFactory model;
    public final BindingPartLocator session;
    public final SessionTracker tracker;
    public final ViewSlot viewPresentInContainer;

    public CalculatorPresenter(CalculatorView calculatorView, BindingPartLocator bindingPartLocator, ViewSlot viewSlot, RenderFactory renderFactory) {
        this.model = renderFactory;
        this.calculatorView = calculatorView;
        this.session = bindingPartLocator;
        this.tracker = new SessionTracker();
        this.viewPresentInContainer = viewSlot;
        LayoutElement layout = bindingPartLocator.session.getLayout();
        // Labels from the render factory reach the view during construction, before the layout is
        // attached.
        calculatorView.showToast(renderFactory.getLabel(TextKeys.errorText));
        calculatorView.setDisplayText(renderFactory.getLabel(TextKeys.taxFormat));
        // These two lookups discard their results; only the calls themselves run.
        renderFactory.getLabel(StringKey.FEEDBACK_SUBJECT_FORMAT);
        renderFactory.getLabel(StringKey.FEEDBACK_DIALOG_TITLE);
        // The delegate must be set first, because attachView, getSize and getView all go through
        // it.
        this.delegate = layout;
        this.delegate.attachView(null);
        // Layout runs only when both dimensions are nonzero. For example, a size of 0 by 480 is
        // skipped here.
        if (this.delegate.getSize().height != 0.0f && this.delegate.getSize().width != 0.0f) {
            this.delegate.layout();
        }
        // The slot gets the view after any layout has run.
        viewSlot.view = this.delegate.getView();
    }
}
