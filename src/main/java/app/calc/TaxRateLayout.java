/*
 * Creates and holds one label for the tax rate, drawn with the given typeface and colour.
 */
package app.calc;

import layout.ColorRef;
import layout.EditableView;
import layout.RenderFactory;
import layout.ValueKey;

public final class TaxRateLayout {

	public final EditableView taxRate;

	public TaxRateLayout(RenderFactory layoutFactory, ValueKey typeface, ColorRef operationColor) {
		EditableView result = layoutFactory.createLabel(typeface, operationColor, "TaxRateTextView");
		this.taxRate = result;
	}
}
