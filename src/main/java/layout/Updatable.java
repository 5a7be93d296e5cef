/*
 * Layout element that can also be told to update itself.
 */
package layout;

public interface Updatable extends LayoutElement {
	void update();
}
