package app.history;

import app.fraction.CalcEntry;
import app.purchase.RequestHandler;
import functions.Func2;
import app.calculator.CalculatorView;
import layout.Callback;

/**
 * Builds the history list view, with an item menu whose clicks close the panel.
 */
public final class HistoryListFactory implements Func2<Float, Float, Callback<CalcEntry>> {
    public final HistoryPresenter presenter;
    public final CalculatorView layoutBuilder;

    public HistoryListFactory(HistoryPanel historyPanel, CalculatorView layoutBuilder) {
        this.presenter = historyPanel;
        this.layoutBuilder = layoutBuilder;
    }

    @Override // functions.Func2
    public final Callback<CalcEntry> apply(Float number, Float number2) {
        // A null argument fails on unboxing.
        Float firstBoxed = (Float) number;
        Float secondBoxed = (Float) number2;
        RequestHandler requestHandler = presenter.layoutHelper;
        float firstValue = firstBoxed;
        float secondValue = secondBoxed;
        // The landscape flag is read on each call, so every new list view reflects the current mode.
        boolean landscape = presenter.isLandscapeLayout();
        return this.layoutBuilder.createView(firstValue, secondValue, landscape, requestHandler, this.presenter.selectionHandler.create(new MenuClickAction(this.presenter)));
    }
}
