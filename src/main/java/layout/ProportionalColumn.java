/*
 * Stacks visible children top to bottom. Widths are scaled so the widest child fills the given
 * width, and heights so their sum fills the given height. Cached child sizes are reused and only
 * missing ones are measured. GONE children are skipped.
 */
package layout;

import java.util.Iterator;

public class ProportionalColumn extends Container {

	public ProportionalColumn(){ this(null, null); }
	public ProportionalColumn(View2 view){ this(view, null); }
	public ProportionalColumn(View2 view, String name){ super(view, name); }

	@Override public SizeF2 layoutContent(SizeF2 val){
		if(this.children.size() == 0){ return val; }
		Iterator<Child> children = this.children.iterator();
		float width = 0;
		float height = 0;
		Visibility visible = Visibility.GONE;
		while(children.hasNext()){
			Child child = children.next();
			SizeF2 old = child.size;
			LayoutElement item = child.item;
			if(old == null){ old = item.measure(); child.size = old; }
			if(item.getView().getVisibility() == visible){ continue; }
			width = Math.max(width, old.width);
			height += old.height;
		}
		// Each ratio falls back to 1 when its total is under 1e-8. For example, children 50x30 and
		// 100x70 placed into 200x200 give ratios of 2 and 2, so they become 100x60 at y 0 and
		// 200x140 at y 60.
		float xr = width < 1e-8 ? 1 : val.width / width;
		float yr = height < 1e-8 ? 1 : val.height / height;
		children = this.children.iterator();
		float position = 0;
		while(children.hasNext()){
			Child child = children.next();
			LayoutElement item = child.item;
			if(item.getView().getVisibility() == visible){ continue; }
			SizeF2 old = child.size;
			item.setSize(new SizeF2(old.width * xr, old.height * yr));
			item.setPosition(new Point2(0, position));
			position += item.getSize().height;
		}
		return val;
	}
}
