package app.editor;

import delegates.Consumer;

public final class ResumeHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public ResumeHandler(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is ignored; each call applies the Multiply operator.
        owner.appState.performMultiply();
    }
}
