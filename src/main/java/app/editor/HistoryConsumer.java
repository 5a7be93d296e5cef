package app.editor;

import delegates.Consumer;

/**
 * The fraction editor's memoryMinusCommand: subtracts the value from memory (M-) through MemoryMinusHandler.
 */
public final class HistoryConsumer implements Consumer<Object> {
    public final MemoryMinusHandler handler;

    public HistoryConsumer(FractionEntryViewModel fractionEntryViewModel) {
        this.handler = new MemoryMinusHandler(fractionEntryViewModel);
    }

    @Override
    public final void accept(Object obj) {
        this.handler.accept(obj);
    }
}
