/*
 * Fraction-line style: the top and bottom parts are sized 100 by 49 with a negative right or
 * bottom margin, the underline is 2 high, and the number bar is 99 by 82 with top 1 and right 5
 * margins.
 */
package app.calc;

import layout.Container;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.MarginItem;

public final class FractionLayoutStyle implements LayoutStyle {

	@Override
	public LayoutElement applyTopOffset(LayoutElement result) {
		result = result.withSize(100, 49);
		return MarginBuilder.rightMargin(result, -2);
	}

	@Override
	public LayoutElement applyBottomOffset(LayoutElement result) {
		result = result.withSize(100, 49);
		return MarginBuilder.bottomMargin(result, -9);
	}

	@Override
	public LayoutElement applyUnderline(LayoutElement result) {
		return result.withSize(100, 2);
	}

	@Override
	public MarginItem buildBar(Container numberBar) {
		numberBar.withSize(99, 82);
		MarginItem marginItem = MarginBuilder.topMargin(numberBar, 1);
		return MarginBuilder.rightMargin(marginItem, 5);
	}
}
