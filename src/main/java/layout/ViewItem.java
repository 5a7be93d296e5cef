/*
 * Leaf layout node wrapping the given view, with an optional name.
 */
package layout;

public final class ViewItem extends BaseLayout {
	public ViewItem(View2 view){ this(view, null); }
	public ViewItem(View2 view, String name){ super(view, name); }
}
