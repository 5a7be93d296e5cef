package app.editor;

import functional.Consumer;

public final class SecondaryActionConsumer implements Consumer<Object> {
    public final FractionEntryViewModel viewModel;

    public SecondaryActionConsumer(FractionEntryViewModel fractionEntryViewModel) {
        this.viewModel = fractionEntryViewModel;
    }

    @Override
    public void accept(Object obj) {
        // Applies the Subtract operator. The consumed value is ignored.
        this.viewModel.appState.performSubtract();
    }
}
