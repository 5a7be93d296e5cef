/*
 * Part for a value-aligned panel, holding the calculator view it is constructed with.
 */
package app.parts;

import app.display.ValueAlignedPanel;
import calculator.CalculatorView;

public final class DisplaySettingsPart extends PartBase<ValueAlignedPanel> {
    public final CalculatorView settings;

    public DisplaySettingsPart(CalculatorView settings) {
        this.settings = settings;
    }
}
