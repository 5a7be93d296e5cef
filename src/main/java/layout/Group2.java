/*
 * Row layout that scales every child by one factor so the tallest child fills the given height,
 * then lines the children up left to right. A lone Aligner child instead receives the whole size.
 * After placement it fires the overflow Disposer.
 */
package layout;

import events.Disposer;

import java.util.Iterator;

public class Group2 extends Container {
	public final Disposer overflow = new Disposer();

	public Group2(){ this(null); }
	public Group2(View2 view){ this(view, DrawableBase.RIGHT, null); }

	public Group2(View2 view, DrawableBase alignment, String name){
		super(view, name);
		this.alignment = alignment;
	}

	public DrawableBase alignment;
	@Override public final boolean isFlexible(){ return false; }

	@Override public final SizeF2 layoutContent(SizeF2 val){
		if(this.children.size() == 0){ return val; }

		if(this.children.size() == 1){
			LayoutElement item = this.children.getFirst().item;
			if(item instanceof Aligner){
				item.setSize(val);
				return val;
			}
		}

		this.measureChildren();
		Iterator<Child> children = this.children.iterator();

		float height = 0;
		while(children.hasNext()){
			Child child = children.next();
			SizeF2 size = child.size;
			height = Math.max(height, size.height);
		}

		// For example, with height 100 and children 50x20 and 30x40, the tallest is 40 and the
		// scale is 2.5. That gives 125x50 at x 0 and 75x100 at x 125.
		float scale = val.height / height;
		children = this.children.iterator();
		float position = 0;
		while(children.hasNext()){
			Child child = children.next();
			SizeF2 size = child.size;
			LayoutElement item = child.item;
			SizeF2 scaled = new SizeF2(size.width * scale, size.height * scale);
			item.setSize(scaled);
			item.setPosition(new Point2(position, 0));
			position += item.getSize().width;
		}

		return val;
	}

	@Override public void place(Point2 origin){
		super.place(origin);
		overflow.dispatch();
	}
}
