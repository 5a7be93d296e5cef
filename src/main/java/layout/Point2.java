/*
 * Immutable float point. add returns an operand unchanged when the other is the shared ZERO
 * instance, and otherwise returns a new sum.
 */
package layout;

public final class Point2 {

	public static final Point2 ZERO = new Point2(0, 0);

	public static Point2 add(Point2 val1, Point2 val2){
		if(val1 == ZERO) return val2;
		if(val2 == ZERO) return val1;
		return new Point2(val1.x + val2.x, val1.y + val2.y);
	}

	public Point2(float x, float y){
		this.x = x;
		this.y = y;
	}

	public final float x;
	public final float y;

	public final String toString(){ return "(" + this.x + ", " + this.y + ")"; }
}
