package app.editor;

import delegates.Consumer;

/**
 * The fraction editor's memoryPlusCommand: adds the value to memory (M+) through MemoryPlusHandler.
 */
public final class SaveConsumer implements Consumer<Object> {
    public final MemoryPlusHandler handler;

    public SaveConsumer(FractionEntryViewModel fractionEntryViewModel) {
        this.handler = new MemoryPlusHandler(fractionEntryViewModel);
    }

    @Override
    public final void accept(Object obj) {
        this.handler.accept(obj);
    }
}
