/*
 * Ignores the consumed value and only disposes the view model's pending action queue.
 */
package app.editor;

import functional.Consumer;

public final class SyncConsumer implements Consumer<Object> {
    public final FractionEntryViewModel viewModel;

    public SyncConsumer(FractionEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        this.viewModel.actionQueue.dispose();
    }
}
