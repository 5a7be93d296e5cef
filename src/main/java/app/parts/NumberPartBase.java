/*
 * Base for keypad-section parts that hold a number source fixed when the part is built.
 */
package app.parts;

import app.display.KeypadSection;
import calculator.NumberSource;

public abstract class NumberPartBase extends PartBase<KeypadSection> {
    public final NumberSource numberSource;

    public NumberPartBase(NumberSource numberSource) {
        this.numberSource = numberSource;
    }
}
