/*
 * Wrapper that adds margins around another layout element and has no view of its own; view,
 * visibility and attachment go to the wrapped item. top and left widen the item, and right and
 * bottom heighten it. The same top and right give the item's offset at placement. setSize scales
 * the margins along with the item so the margined result fits the requested size.
 */
package layout;

import analytics.Event;
import app.platform2.PlatformSpecific;
import text.StringConcat;

public final class MarginItem extends ViewNodeBaseLib implements LayoutElement {

	public MarginItem(LayoutElement item){ this.item = item; }

	public float left;
	public float top;
	public float right;
	public float bottom;
	public Point2 position = Point2.ZERO;
	public final LayoutElement item;

	@Override public final String getName(){ return StringConcat.concat("margin for ", this.item.getName()); }
	@Override public final boolean isFlexible() { return this.item.isFlexible(); }

	@Override public final Point2 getPosition(){ return this.position; }
	@Override public final void setPosition(Point2 position){ this.position = position; }

	/**
	 * Reports the item's current size plus margins.
	 */
	@Override public final SizeF2 getSize(){ return this.applyMargins(this.item.getSize()); }
	@Override public final SizeF2 measure(){ return this.applyMargins(this.item.measure()); }

	@Override public final LayoutElement withSize(float width, float height){ this.setSize(new SizeF2(width, height)); return this; }

	/**
	 * Works from the item's measured size, not its current one. For example, an item of 80x40 with
	 * top and left 10 and right and bottom 5 gives 100x50. Asking for 200x100 yields scales of 2,
	 * margins of 20, 20, 10 and 10, and an item size of 160x80, so getSize returns 200x100.
	 */
	@Override public final void setSize(SizeF2 val) {
		LayoutElement item = this.item;
		SizeF2 size = item.measure();
		SizeF2 margined = this.applyMargins(size);
		// A zero margined height is logged and replaced by the requested height, which makes the
		// vertical scale 1.
		if(margined.height == 0){
			String name = this.getName();
			String getFormatted = StringConcat.concat("MARGIN ERROR Error setting margins - Cannot scale margined item of 0 height. (", name, ")");
			UnsupportedOperationException throwable = new UnsupportedOperationException("Cannot scale margined item of 0 height. (" + name + "), value = " + val);
			PlatformSpecific.getInstance().getLogger().logError(getFormatted, throwable);
			PlatformSpecific.getInstance().getLogger().trackEvent(new Event("MarginLayoutInvalidHeight"));
			margined = new SizeF2(margined.width, val.height);
		}
		// A zero width throws only for items that are not flexible. Flexible items use the
		// vertical scale in both directions.
		if(margined.width == 0 && !item.isFlexible()){
			String getFormatted = StringConcat.concat("MARGIN ERROR Error setting margins - Cannot scale margined item of 0 width. (", this.getName(), ")");
			UnsupportedOperationException throwable = new UnsupportedOperationException("Cannot scale margined item of 0 width. (" + this.getName() + "), value = " + val);
			PlatformSpecific.getInstance().getLogger().logError(getFormatted, throwable);
			PlatformSpecific.getInstance().getLogger().trackEvent(new Event("MarginLayoutInvalidWidth"));
			throw new UnsupportedOperationException("Cannot scale margined item of 0 width. (" + this.getName() + "), value = " + val);
		}

		float verticalScale;
		float horizontalScale;

		if(margined.height == 0){ verticalScale = 1f; }
		else { verticalScale = val.height / margined.height; }

		if(this.item.isFlexible()){ horizontalScale = verticalScale; }
		else { horizontalScale = val.width / margined.width; }

		this.top *= horizontalScale;
		this.left *= horizontalScale;
		this.right *= verticalScale;
		this.bottom *= verticalScale;
		SizeF2 scaled = new SizeF2(size.width * horizontalScale, size.height * verticalScale);
		item.setSize(scaled);
	}

	public final SizeF2 applyMargins(SizeF2 val){
		// A zero dimension stays zero, so an empty item gets no margin on that axis.
		float width = val.width == 0 ? 0 : val.width + this.top + this.left;
		float height = val.height == 0 ? 0 : val.height + this.right + this.bottom;
		return new SizeF2(width, height);
	}

	@Override public final View2 getView(){ return this.item.getView(); }
	@Override public final void setVisibility(Visibility mode){
		this.item.setVisibility(mode);
		this.item.getView().setVisibilityMode(mode);
	}
	@Override public final void layout(){ BaseLayout.layoutSelf(this); }
	@Override public final void attachView(View2 owner){ this.item.attachView(owner); }

	@Override public final void place(Point2 point){
		point = Point2.add(point, this.position);
		LayoutElement item = this.item;
		SizeF2 size = item.getSize();
		// Offsets are dropped on any axis where the item has zero size, matching applyMargins.
		float x = size.width == 0 ? 0 : this.top;
		float y = size.height == 0 ? 0 : this.right;
		item.place(new Point2(point.x + x, point.y + y));
	}

	@Override public final String toString(){ return BaseLayout.describe(this); }
}
