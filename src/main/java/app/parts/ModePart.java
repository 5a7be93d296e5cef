/*
 * Part for the calculator display, keeping the calculator view it was given.
 */
package app.parts;

import app.display.CalculatorDisplay;
import calculator.CalculatorView;

public final class ModePart extends PartBase<CalculatorDisplay> {
    public final CalculatorView modeRepository;

    public ModePart(CalculatorView modeRepository) {
        this.modeRepository = modeRepository;
    }
}
