/*
 * Replays a long press on a list row's inner layout as an item long click on the enclosing
 * ListView. It returns that listener's result, so the view knows whether the press was consumed.
 */
package app.ads.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ItemLongClickForwarder2 implements View.OnLongClickListener {

    public final int position;
    public final ViewGroup parent;
    public final ViewGroup view;
    public final ListContainer.ScrollableItemAdapter adapter;

    public ItemLongClickForwarder2(ListContainer.ScrollableItemAdapter adapter, final ViewGroup parent, final ViewGroup view, final int position) {
        this.adapter = adapter;
        this.parent = parent;
        this.view = view;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The whole row is passed on as the clicked view, not the inner layout that received the
        // press.
        final ViewGroup parentView = this.view;
        final ReversedListAdapter adapter = this.adapter;
        final AdapterView.OnItemLongClickListener clickListener = ((ListView) parent).getOnItemLongClickListener();
        // ListContainer installs a long-click listener only when constructed with enableLongClick,
        // so without one the press is reported as not consumed.
        if (clickListener == null) return false;
        // The list's listener takes the position counted with its header views, as ListView gives it.
        int index = position + ((ListView) parent).getHeaderViewsCount();
        return clickListener.onItemLongClick(
                (AdapterView) parent,
                parentView,
                index,
                adapter.reversedIndex(index)
        );
    }
}
