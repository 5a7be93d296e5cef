/*
 * Strategy that sizes and adds margins to the parts of a fraction line; each method returns the
 * wrapped element.
 */
package app.calc;

import layout.Container;
import layout.LayoutElement;
import layout.MarginItem;

public interface LayoutStyle {

	LayoutElement applyTopOffset(LayoutElement result);

	LayoutElement applyBottomOffset(LayoutElement result);

	LayoutElement applyUnderline(LayoutElement result);

	MarginItem buildBar(Container numberBar);
}
