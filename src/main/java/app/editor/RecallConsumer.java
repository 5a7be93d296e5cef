package app.editor;

import delegates.Consumer;

/**
 * The fraction editor's memoryRecallCommand (getMemoryRecallAction): memory recall (MR) through MemoryRecallHandler.
 */
public final class RecallConsumer implements Consumer<Object> {
    public final MemoryRecallHandler handler;

    public RecallConsumer(FractionEntryViewModel fractionEntryViewModel) {
        this.handler = new MemoryRecallHandler(fractionEntryViewModel);
    }

    @Override
    public final void accept(Object obj) {
        this.handler.accept(obj);
    }
}
