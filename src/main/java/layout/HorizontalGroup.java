/*
 * Stacks children top to bottom, scaling all of them by one factor so their summed heights fill
 * the target height. The group's width becomes the widest child times that factor. Each child is
 * sized through an Aligner built with the group's alignment. measure predicts the same width from
 * the current height.
 */
package layout;

import java.util.Iterator;

public final class HorizontalGroup extends Container {

	public HorizontalGroup(){ this(null, null, Alignment.TopLeft); }
	public HorizontalGroup(View2 view){ this(view, null, Alignment.TopLeft); }
	public HorizontalGroup(View2 view, String name){ this(view, name, Alignment.TopLeft); }

	public HorizontalGroup(View2 view, String name, Alignment alignment){
		super(view, name);
		this.alignment = alignment;
	}
	public final Alignment alignment;
	@Override public final boolean isFlexible(){ return true; }

	@Override public final SizeF2 layoutContent(SizeF2 value){

		Iterator<Child> iterator = this.children.iterator();

		// An empty group keeps the height and collapses to zero width.
		if(this.children.size() == 0){ return new SizeF2(0, value.height); }

		this.measureChildren();

		float max = 0;
		float sum = 0;

		while(iterator.hasNext()){
			Child child = iterator.next();
			SizeF2 size = child.size;
			max = Math.max(max, size.width);
			sum += size.height;
		}

		// For example, with height 40 and children 10x20 and 30x60, the sum is 80, the scale is
		// 0.5 and the width is 15. The Aligner sizes are 15x10 and 15x30, and the offsets follow
		// each item's resulting height.
		float scale = value.height / sum;
		float width = max * scale;
		iterator = this.children.iterator();
		float position = 0;

		while(iterator.hasNext()){
			Child child = iterator.next();
			SizeF2 size = child.size;
			LayoutElement item = child.item;
			float childHeight = size.height * scale;
			new Aligner(item, this.alignment).setSize(new SizeF2(width, childHeight));
			// The running y offset is added to whatever position the item holds after sizing,
			// rather than replacing it.
			item.setPosition(Point2.add(item.getPosition(), new Point2(0, position)));
			position += item.getSize().height;
		}

		return new SizeF2(width, value.height);
	}

	@Override public final SizeF2 measure(){

		// Uses the stored height as the target, so the result depends on the last setSize.
		float height = size.height;
		Iterator<Child> iterator = this.children.iterator();

		if(this.children.size() == 0){ return new SizeF2(0, height); }

		this.measureChildren();

		float max = 0;
		float sum = 0;

		while(iterator.hasNext()){
			Child child = iterator.next();
			SizeF2 size = child.size;
			max = Math.max(max, size.width);
			sum += size.height;
		}

		float scale = height / sum;
		return new SizeF2(scale * max, height);
	}
}
