/*
 * Contract for layout nodes: measure a natural size, accept a size and a position, place onto
 * views, and attach to an owner view.
 */
package layout;

public interface LayoutElement {
	void setVisibility(Visibility mode);
	boolean isFlexible();
	View2 getView();

	String getName();

	Point2 getPosition();
	void setPosition(Point2 position);

	SizeF2 getSize();
	void setSize(SizeF2 size);
	LayoutElement withSize(float width, float height);

	SizeF2 measure();
	void layout();

	void place(Point2 origin);
	void attachView(View2 owner);
}
