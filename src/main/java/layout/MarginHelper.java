/*
 * Sizes the item to width by height, then wraps it in a MarginItem whose four margins are computed
 * from the remaining arguments.
 */
package layout;

public final class MarginHelper {

	public static MarginItem withMargins(LayoutElement item, float w,
		float left, float top, float width, float height){
		item.setSize(new SizeF2(width, height));
		MarginItem result = new MarginItem(item);
		result.top = left;
		result.right = top;
		result.left = 100 - left - width;
		result.bottom = w - top - height;
		return result;
	}
}
