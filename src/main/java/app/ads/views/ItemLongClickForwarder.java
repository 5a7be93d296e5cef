/*
 * Turns list item long presses into an ItemEvent and passes it to the owning container's dispatch
 * together with its long-click stream.
 */
package app.ads.views;

import android.view.View;
import android.widget.AdapterView;

import events.ItemEvent;

public final class ItemLongClickForwarder implements AdapterView.OnItemLongClickListener {

    public final ListContainer owner;

    public ItemLongClickForwarder(ListContainer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long l) {
        ListContainer owner = this.owner;
        ItemEvent event = new ItemEvent(adapterView, view, i, l);
        owner.dispatchItemEvent(view, owner.itemLongClicks, event);
        // Returning true marks every long press as consumed, so Android does not also perform a
        // normal item click for it.
        return true;
    }
}
