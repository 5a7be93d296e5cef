package app.editor;

import functional.Consumer;

public final class ToggleConsumer implements Consumer<Object> {
    public final FractionEntryViewModel viewModel;

    public ToggleConsumer(FractionEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        // Applies the Divide operator. The consumed value is ignored.
        this.viewModel.appState.performDivide();
    }
}
