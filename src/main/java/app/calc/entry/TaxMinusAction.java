package app.calc.entry;

import app.functional.Consumer;

/**
 * The Tax- key: its body is ReadyCallback's (history log, taxMinusClick event, refresh).
 */
public final class TaxMinusAction implements Consumer<Object> {
    public final ReadyCallback callback;

    public TaxMinusAction(DecimalEntryViewModel decimalEntryViewModel) {
        this.callback = new ReadyCallback(decimalEntryViewModel);
    }

    @Override
    public final void accept(Object obj) {
        this.callback.accept(obj);
    }
}
