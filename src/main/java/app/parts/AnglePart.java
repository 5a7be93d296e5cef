/*
 * Part for a display row that holds the calculator view passed in, fixed at construction.
 */
package app.parts;

import app.display.DisplayRow;
import calculator.CalculatorView;

public final class AnglePart extends PartBase<DisplayRow> {
    public final CalculatorView angleRepository;

    public AnglePart(CalculatorView angleRepository) {
        this.angleRepository = angleRepository;
    }
}
