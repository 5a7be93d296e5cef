/*
 * Layout node on a VirtualView named "null" that always measures zero.
 */
package layout;

public final class EmptyLayout extends BaseLayout {
	public EmptyLayout(){ super(null, "null"); }
	@Override public final SizeF2 measure(){ return SizeF2.ZERO; }
}
