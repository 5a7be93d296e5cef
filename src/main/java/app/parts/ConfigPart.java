/*
 * Generic layout part that only keeps the calculator view given to its constructor.
 */
package app.parts;

import app.parts2.LayoutPart;
import calculator.CalculatorView;

public final class ConfigPart extends PartBase<LayoutPart> {
    public final CalculatorView config;

    public ConfigPart(CalculatorView config) {
        this.config = config;
    }
}
