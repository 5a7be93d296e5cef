/*
 * Part for a toggleable part, holding the calculator view passed in at construction.
 */
package app.parts;

import app.display.ToggleablePart;
import calculator.CalculatorView;

public final class LayoutSettingsPart extends PartBase<ToggleablePart> {
    public final CalculatorView layoutRepository;

    public LayoutSettingsPart(CalculatorView layoutRepository) {
        this.layoutRepository = layoutRepository;
    }
}
