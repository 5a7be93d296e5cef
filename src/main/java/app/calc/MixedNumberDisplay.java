/*
 * Lays out a mixed expression as three labels interleaved with two numbers, in the order first,
 * operand1, second, operand2, third. Each number is a DecimalDisplay stacked over an empty layout
 * in a StackedPartDisplay. With allowFooter, the labels get a right margin of 12.5 instead of 15
 * and the row is wrapped by MarginHelper. Otherwise the row itself, sized 100 by 100, becomes the
 * delegate.
 */
package app.calc;

import layout.EditableView;
import layout.EmptyLayout;
import layout.FlowLayout;
import layout.MarginBuilder;
import layout.MarginHelper;
import layout.ViewDelegate;
import layout.ViewFactory;

public final class MixedNumberDisplay extends ViewDelegate {

	public MixedNumberDisplay(ViewFactory layoutFactory, EditableView first, NumberFields operand1, EditableView second, NumberFields operand2,
										 EditableView third, String id, boolean allowFooter) {

		FlowLayout layout = new FlowLayout(null, id);
		float textMargin;
		if (allowFooter) textMargin = 12.5f;
		else textMargin = 15;

		layout.addChild(MarginBuilder.rightMargin(first.withSize(100, 85), textMargin));
		StackedPartDisplay startingCalculation = new StackedPartDisplay(layoutFactory, new DecimalDisplay(layoutFactory, operand1), new EmptyLayout());
		startingCalculation.withSize(100, 100);
		layout.addChild(startingCalculation);
		layout.addChild(MarginBuilder.rightMargin(second.withSize(100, 85), textMargin));
		StackedPartDisplay remainder = new StackedPartDisplay(layoutFactory, new DecimalDisplay(layoutFactory, operand2), new EmptyLayout());
		remainder.withSize(100, 100);
		layout.addChild(remainder);
		layout.addChild(MarginBuilder.rightMargin(third.withSize(100, 85), textMargin));
		if (allowFooter) {
			delegate = MarginHelper.withMargins(layout, 100, 0, 2, 100, 91);
		} else {
			layout.withSize(100, 100);
			delegate = layout;
		}
	}
}
