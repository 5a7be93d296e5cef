/*
 * Each factory wraps the item in a new MarginItem with only one margin field set. The other three
 * stay at the float default of zero, and no scaling happens here.
 */
package layout;

public final class MarginBuilder {

	public static MarginItem bottomMargin(LayoutElement item, float margin){
		MarginItem result = new MarginItem(item);
		result.bottom = margin;
		return result;
	}

	public static MarginItem topMargin(LayoutElement item, float margin){
		MarginItem result = new MarginItem(item);
		result.top = margin;
		return result;
	}

	public static MarginItem leftMargin(LayoutElement item, float margin){
		MarginItem result = new MarginItem(item);
		result.left = margin;
		return result;
	}

	public static MarginItem rightMargin(LayoutElement item, float margin){
		MarginItem result = new MarginItem(item);
		result.right = margin;
		return result;
	}
}
