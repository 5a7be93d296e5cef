package app.editor;

import delegates.Consumer;

/**
 * The fraction editor's memoryClearCommand: clears the memory (MC) through MemoryClearHandler.
 */
public final class PasteConsumer implements Consumer<Object> {
    public final MemoryClearHandler handler;

    public PasteConsumer(FractionEntryViewModel fractionEntryViewModel) {
        this.handler = new MemoryClearHandler(fractionEntryViewModel);
    }

    @Override
    public final void accept(Object obj) {
        this.handler.accept(obj);
    }
}
