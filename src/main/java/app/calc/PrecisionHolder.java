/*
 * Creates and keeps one label from the RenderFactory, built with the given value key and colour
 * under the key "PrecisionTextView".
 */
package app.calc;

import layout.ColorRef;
import layout.EditableView;
import layout.RenderFactory;
import layout.ValueKey;

public final class PrecisionHolder {
    public final EditableView precisionText;

    public PrecisionHolder(RenderFactory factory, ValueKey value, ColorRef color) {
        precisionText = factory.createLabel(value, color, "PrecisionTextView");
    }
}
