/*
 * Part for the grand-total part, keeping the calculator view it receives.
 */
package app.parts;

import app.display.GrandTotalPart;
import calculator.CalculatorView;

public final class PreferencePart extends PartBase<GrandTotalPart> {
    public final CalculatorView preferences;

    public PreferencePart(CalculatorView preferences) {
        this.preferences = preferences;
    }
}
