/*
 * Extends the number-pad keypad with a decimal-separator key. configure reports the separator to
 * the observer after the base setup, and bind binds the separator to a HistoryPart built from the
 * number source's clear request.
 */
package app.display;

import app.parts.HistoryPart;
import app.parts.NumberPart;
import app.parts2.Part;
import app.parts2.PartObserver;
import app.session.Session;
import app.theme2.ThemeImageKey;
import calculator.CalculatorObservables;
import calculator.CalculatorSource;
import layout.RenderFactory;

public final class ContainerBinding extends KeypadSection {
    public final SeparatorView separator;

    public ContainerBinding(RenderFactory factory) {
        super(factory, ThemeImageKey.numberPadKeys);
        separator = new SeparatorView(factory);
    }

    @Override
    public final void configure(Session session, PartObserver observer) {
        super.configure(session, observer);
        observer.onPartChanged(separator);
    }

    @Override
    public final void bind(Session session, Part part) {
        super.bind(session, part);
        // part must be a NumberPart whose numberSource is also a CalculatorObservables, or these
        // casts throw.
        CalculatorSource numberSource = ((NumberPart)part).numberSource;
        HistoryPart historyPart = new HistoryPart(((CalculatorObservables)numberSource).clearRequest);
        separator.bind(session, historyPart);
    }
}
