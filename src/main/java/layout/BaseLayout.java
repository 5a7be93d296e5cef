/*
 * Base for leaf and container layout nodes, each wrapping one View2 and keeping a size plus a
 * position relative to its parent. Sizing runs through setSize, which stores whatever
 * layoutContent returns, so subclasses hook in there. Placing adds the position to a parent origin
 * and writes the resulting rectangle to the view. layout() re-applies the current size, then
 * places the node so its view keeps its current origin.
 */
package layout;

import app.observable.StringHelper;

public abstract class BaseLayout extends ViewNodeBaseLib implements LayoutElement {

	public final String name;
	public final View2 view;
	public SizeF2 size = SizeF2.ZERO;
	public Point2 position = Point2.ZERO;

	public BaseLayout(View2 view, String name){
		// A null view is replaced by a VirtualView, so view is never null after construction.
		if(view == null){ view = new VirtualView(); }
		this.view = view;
		String val = name;
		// The name falls back to the view's tag, then to "". A view whose tag is "" is then tagged
		// with the resolved name.
		if(val == null){ val = view.getTag(); }
		if(val == null){ val = ""; }
		this.name = val;
		if("".equals(view.getTag())){ view.setTag(this.name); }
		// The initial size is the view's minimum size, which the default measure returns until
		// setSize changes it.
		this.size = view.getMinSize();
	}

	@Override public SizeF2 measure(){ return size; }
	@Override public final Point2 getPosition(){ return position; }
	@Override public boolean isFlexible(){ return false; }
	@Override public final String getName(){ return name; }
	@Override public final SizeF2 getSize(){ return size; }
	@Override public final View2 getView(){ return view; }
	@Override public final void layout(){ layoutSelf(this); }
	@Override public final void setPosition(Point2 position){ this.position = position; }
	@Override public final void setSize(SizeF2 size){ this.size = layoutContent(size); }
	@Override public final LayoutElement withSize(float width, float height){ this.setSize(new SizeF2(width, height)); return this; }
	public SizeF2 layoutContent(SizeF2 value){ return value; }
	@Override public void place(Point2 origin){ placeAt(this, origin); }
	@Override public void attachView(View2 owner){ view.setOwner(owner); }

	@Override public void setVisibility(Visibility mode){ view.setVisibilityMode(mode); }

	public static void placeAt(LayoutElement item, Point2 origin){
		Point2 point = Point2.add(origin, item.getPosition());
		item.getView().setRect(point, item.getSize());
	}

	public static void layoutSelf(LayoutElement self){
		SizeF2 size = self.getSize();
		self.setSize(size);
		// The view's origin minus this node's position is passed to place, which adds the position
		// back, so the view stays where it is. The identity check against ZERO only skips
		// subtracting zeros.
		Point2 position = self.getView().getOrigin();
		if(self.getPosition() != Point2.ZERO){
			position = new Point2(
				position.x - self.getPosition().x,
				position.y - self.getPosition().y
			);
		}
		self.place(position);
	}

	public static String describe(LayoutElement self){
		return StringHelper.concat(self.getName(), " layout (", self.getClass().getName(), ")");
	}

	@Override public final String toString(){ return describe(this); }
}
