/*
 * Layout node named "spacer" on a VirtualView, sized from that view's minimum size.
 */
package layout;

public final class Spacer extends BaseLayout {
	public Spacer(){ super(null, "spacer"); }
}
