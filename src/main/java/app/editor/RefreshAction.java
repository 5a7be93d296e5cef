/*
 * Action that asks the shared CalculatorView to refresh itself; it reads no state of the view
 * model.
 */
package app.editor;

import functional.Action;

public final class RefreshAction extends Action {
    public final FractionEntryViewModel viewModel;

    public RefreshAction(FractionEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void Invoke() {
        this.viewModel.appState.refreshView();
    }
}
