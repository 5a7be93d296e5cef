package events;

import android.view.View;
import android.widget.AdapterView;

import listing.ListItemInfo;

/**
 * A click on an item of an adapter view.
 */
public class ItemEvent extends ListItemInfo {
    public final AdapterView<?> parent;
    public final View view;

    public ItemEvent(AdapterView<?> parent, View view, int position, long id) {
        super(position, id);
        this.parent = parent;
        this.view = view;
    }
}
