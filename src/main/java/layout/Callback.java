/*
 * Single-method callback that receives one item of type TItem.
 */
package layout;

public interface Callback<TItem> {
	void accept(TItem item);
}
