/*
 * Immutable rectangle pairing an origin point with a size. The float constructor builds both from
 * four coordinates.
 */
package layout;

public final class Rect2 {
	public final Point2 origin;
	public final SizeF2 size;

	public Rect2(float x, float y, float width, float height){
		this.origin = new Point2(x, y);
		this.size = new SizeF2(width, height);
	}
	public Rect2(Point2 origin, SizeF2 size){
		this.origin = origin;
		this.size = size;
	}

	public final String toString(){
		return "RectN at " + this.origin.toString() + " and size " + this.size.toString();
	}
}
