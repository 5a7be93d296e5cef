/*
 * Consumer for the clear key: ignores the consumed value and calls the view model's reset.
 */
package app.editor;

import functional.Consumer;

public final class ResetConsumer implements Consumer<Object> {
    public final FractionEntryViewModel viewModel;

    public ResetConsumer(FractionEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.reset();
    }
}
