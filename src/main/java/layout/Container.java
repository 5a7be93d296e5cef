/*
 * Layout node holding an ordered list of child elements and forwarding visibility, placement and
 * view attachment to each child. Subclasses size children in layoutContent, usually after
 * measureChildren caches each child's measured size in its Child record. Children are placed
 * relative to the position the container's own view reports once its rectangle is set.
 */
package layout;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class Container extends BaseLayout {
	public final LinkedList<Child> children = new LinkedList<>();
	public boolean attached;

	public Container(View2 view, String name){ super(view, name); }

	@Override public void setVisibility(Visibility mode){
		super.setVisibility(mode);
		Iterator<Child> children = this.children.iterator();
		while(children.hasNext()){
			Child child = children.next();
			child.item.setVisibility(mode);
		}
	}

	/**
	 * Flexible when any child is flexible, and false when there are no children.
	 */
	@Override public boolean isFlexible(){
		Iterator<Child> children = this.children.iterator();
		while(children.hasNext()){
			Child child = children.next();
			if(child.item.isFlexible()){ return true; }
		}
		return false;
	}

	@Override public void place(Point2 point){
		placeAt(this, point);
		// Children receive the view's position after placeAt, not the incoming point, so their
		// positions act as offsets within this container.
		Point2 origin = super.view.getPosition2();
		Iterator<Child> children = this.children.iterator();
		while(children.hasNext()){
			Child child = children.next();
			child.item.place(origin);
		}
	}

	@Override public final void attachView(View2 owner){
		super.attachView(owner);
		// Children are attached to this container's view only on the first call. Children added
		// later are not attached by any later call.
		if(!this.attached){
			Iterator<Child> children = this.children.iterator();
			while(children.hasNext()){
				Child child = children.next();
				child.item.attachView(super.view);
			}
			this.attached = true;
		}
	}

	public final void addChild(LayoutElement item){
		this.children.add(new Child(item));
	}

	public final void measureChildren(){
		Iterator<Child> children = this.children.iterator();
		while(children.hasNext()){
			Child child = children.next();
			child.size = child.item.measure();
		}
	}

	/**
	 * Pairs a child with its cached measured size, which stays null until measureChildren or a
	 * layoutContent fills it.
	 */
	public final class Child {
		public SizeF2 size;
		public final LayoutElement item;
		public Child(LayoutElement item){ this.item = item; }
	}

	/**
	 * Presents the Child records as their LayoutElements. remove on the iterator removes the Child
	 * from the backing iterable.
	 */
	public final class ItemIterable implements Iterable<LayoutElement> {
		public final Iterable<Child> items;

		public ItemIterable(Iterable<Child> items){ this.items = items; }

		@Override public final Iterator<LayoutElement> iterator(){
			Iterator<Child> child = items.iterator();
			return new ItemIterator(child);
		}

		private final class ItemIterator implements Iterator<LayoutElement> {
			private final Iterator<Child> source;

			public ItemIterator(Iterator<Child> source){ this.source = source; }

			@Override public final boolean hasNext(){ return source.hasNext(); }
			@Override public final LayoutElement next(){ return this.source.next().item; }
			@Override public final void remove(){ this.source.remove(); }
		}
	}
}
