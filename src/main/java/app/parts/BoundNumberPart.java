/*
 * Source part over a decimal entry model: the same model is passed up as the source and also kept
 * here, so getSource returns the very object the base stores.
 */
package app.parts;

import app.calc.entry.DecimalEntryActions;
import app.editor.FractionEntryContract;

public final class BoundNumberPart extends SourcePart {
    public final DecimalEntryActions numberModel;

    public BoundNumberPart(DecimalEntryActions numberModel) {
        super(numberModel);
        this.numberModel = numberModel;
    }

    @Override
    public final FractionEntryContract getSource() {
        return this.numberModel;
    }
}
