/*
 * Replays a tap on a list row's inner layout as an item click on the enclosing ListView. It passes
 * the whole row view, the position with headers counted, and the adapter's reversed index as the
 * item id.
 */
package app.ads.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ItemClickForwarder2 implements View.OnClickListener {

    /**
     * Row index as given to the adapter's getView, before header views are added.
     */
    public final int position;
    public final ViewGroup parent;
    public final ViewGroup view;
    public final ListContainer.ScrollableItemAdapter adapter;

    public ItemClickForwarder2(ListContainer.ScrollableItemAdapter adapter, final ViewGroup parent, final ViewGroup parentView, final int position) {
        this.adapter = adapter;
        this.parent = parent;
        this.view = parentView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ViewGroup v = this.view;
        final ReversedListAdapter adapter = this.adapter;
        // The listener is read at tap time, so a listener set on the list after the row was built
        // is still used.
        final AdapterView.OnItemClickListener clickListener = ((ListView) parent).getOnItemClickListener();
        // The list's listener takes the position counted with its header views, as ListView gives it.
        int index = position + ((ListView) parent).getHeaderViewsCount();
        clickListener.onItemClick(
                (AdapterView) parent,
                v,
                index,
                adapter.reversedIndex(index)
        );
    }
}
