/*
 * Turns list item clicks into an ItemEvent carrying the adapter view, the clicked view, the
 * position and the id, and passes it to the owning container's dispatch together with its
 * item-click stream.
 */
package app.ads.views;

import android.view.View;
import android.widget.AdapterView;

import events.ItemEvent;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {

    public final ListContainer owner;

    public ItemClickForwarder(ListContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        ListContainer controller = this.owner;
        Object object = new ItemEvent(adapterView, view, i, l);
        controller.dispatchItemEvent(view, controller.itemClicks, (ItemEvent) object);
    }
}
