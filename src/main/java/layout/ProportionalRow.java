/*
 * Lines visible children up left to right. Widths are scaled so their sum fills the given width,
 * and heights so the tallest child fills the given height. Cached child sizes are reused and only
 * missing ones are measured. GONE children are skipped.
 */
package layout;

import java.util.Iterator;

public final class ProportionalRow extends Container {

	public ProportionalRow(){ this(null, null); }
	public ProportionalRow(View2 view){ this(view, null); }
	public ProportionalRow(View2 view, String name){ super(view, name); }

	@Override public final SizeF2 layoutContent(SizeF2 val){ if(this.children.size() == 0){ return val; }
		Visibility visible = Visibility.GONE;
		Iterator<Child> children = this.children.iterator();
		float width = 0;
		float height = 0;
		while(children.hasNext()){
			Child child = children.next();
			SizeF2 old = child.size;
			LayoutElement item = child.item;
			if(old == null){ old = item.measure(); child.size = old; }
			if(item.getView().getVisibility() == visible){ continue; }
			width += old.width;
			height = Math.max(height, old.height);
		}
		// Each ratio falls back to 1 when its total is under 1e-8. For example, children 30x50 and
		// 70x100 placed into 200x200 give ratios of 2 and 2, so they become 60x100 at x 0 and
		// 140x200 at x 60.
		float xr = width < 1e-8 ? 1 : val.width / width;
		float yr = height < 1e-8 ? 1 : val.height / height;
		children = this.children.iterator();
		float offset = 0;
		while(children.hasNext()){
			Child child = children.next();
			LayoutElement item = child.item;
			if(item.getView().getVisibility() == visible){ continue; }
			SizeF2 old = child.size;
			item.setSize(new SizeF2(old.width * xr, old.height * yr));
			item.setPosition(new Point2(offset, 0));
			offset += item.getSize().width;
		}
		return val;
	}
}
