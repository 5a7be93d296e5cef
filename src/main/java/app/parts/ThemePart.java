/*
 * Part for the previous decimal calculation panel, keeping the calculator view it was constructed
 * with.
 */
package app.parts;

import app.display.PreviousDecimalCalculationPanel;
import calculator.CalculatorView;

public final class ThemePart extends PartBase<PreviousDecimalCalculationPanel> {
    public final CalculatorView themeRepository;

    public ThemePart(CalculatorView themeRepository) {
        this.themeRepository = themeRepository;
    }
}
