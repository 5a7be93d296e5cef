package app.editor;

import functional.Consumer;

public final class ClearConsumer implements Consumer<Object> {
    public final FractionEntryViewModel viewModel;

    public ClearConsumer(FractionEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object item) {
        // Applies the Add operator. The consumed value is ignored.
        this.viewModel.appState.performAdd();
    }
}
