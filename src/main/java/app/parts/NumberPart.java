/*
 * Calls getNumber once at construction and keeps that result, not the model itself.
 */
package app.parts;

import app.calc.entry.DecimalEntryActions;

public final class NumberPart extends NumberPartBase {
    public NumberPart(DecimalEntryActions model) {
        super(model.getNumber());
    }
}
