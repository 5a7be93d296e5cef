/*
 * Builds a NumberFields from the render factory, font and color and passes every
 * NumberDisplayFields call straight to it, so this class keeps no state beyond its two public
 * fields and behaves exactly as that NumberFields does.
 */
package widgets;

import app.calc.NumberDisplayFields;
import app.calc.NumberFields;
import app.fraction.DisplayNumber;
import layout.ColorRef;
import layout.EditableView;
import layout.RenderFactory;
import layout.ValueKey;

/** The text fields of a number shown in one line (the memory row's value), kept in a NumberFields. */
public final class HorizontallyScrollableText implements NumberDisplayFields {
    public final NumberFields fields;
    /**
     * The same EditableView as fields.number, read once at construction, so callers can reach the
     * number field without going through fields.
     */
    public final EditableView number;

    public HorizontallyScrollableText(RenderFactory renderFactory, ValueKey font, ColorRef color) {
        this.fields = new NumberFields(renderFactory, font, color);
        this.number = fields.number;
    }

    @Override
    public boolean clearAll() {
        return fields.clearAll();
    }

    @Override
    public EditableView getSign() {
        return fields.getSign();
    }

    /**
     * The boolean is whatever NumberFields reports; this wrapper neither checks nor changes it.
     */
    @Override
    public boolean applyNumber(DisplayNumber number) {
        return fields.applyNumber(number);
    }

    @Override
    public EditableView getNumber() {
        return fields.getNumber();
    }

    @Override
    public EditableView getExponentMultiply() {
        return fields.getExponentMultiply();
    }

    @Override
    public EditableView getExponentSign() {
        return fields.getExponentSign();
    }

    @Override
    public EditableView getExponentBase() {
        return fields.getExponentBase();
    }

    @Override
    public EditableView getExponent() {
        return fields.getExponent();
    }
}
