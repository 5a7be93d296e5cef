/*
 * Stacks two elements in the view factory's footer section, each sized 100 by 100 in the order
 * added, and uses that section as the delegate.
 */
package app.calc;

import layout.Container;
import layout.LayoutElement;
import layout.ViewDelegate;
import layout.ViewFactory;

public final class StackedPartDisplay extends ViewDelegate {

	public StackedPartDisplay(ViewFactory layoutFactory, LayoutElement view1, LayoutElement view2) {
		Container footerSection = layoutFactory.getFooterSection();
		footerSection.addChild(view1.withSize(100, 100));
		footerSection.addChild(view2.withSize(100, 100));
		delegate = footerSection;
	}
}
