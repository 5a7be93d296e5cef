/*
 * A panel that shows the decimal-separator key image matching the calculator's locale number
 * format.
 */
package app.display;

import app.calculator2.CalculatorConfig;
import app.calculator3.LocaleNumberFormat;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;

public final class SeparatorView extends BasicPanel {
    public final RenderFactory context;

    public SeparatorView(RenderFactory factory) {
        // Chosen once, at construction: a ',' separator gives the comma key and any other
        // character gives the period key, so a later locale change leaves an existing view as it
        // is. The calculator must be a LocaleNumberFormat or the cast throws.
        super(factory, ((LocaleNumberFormat)CalculatorConfig.getCalculator()).decimalSeparator == ','
                      ? ThemeImageKey.numberPadKeys.commaKey
                      : ThemeImageKey.numberPadKeys.periodKey);
        this.context = factory;
    }
}
