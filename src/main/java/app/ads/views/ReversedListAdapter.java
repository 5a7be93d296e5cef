/*
 * List adapter that shows a list in reverse order, building item views from a factory given a
 * fixed width and height and reusing recycled views.
 */
package app.ads.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import functions.Function2;
import layout.Callback;

public class ReversedListAdapter<TItem> extends BaseAdapter {

    public final ArrayList items;
    public final Function2<Float, Float, Callback<TItem>> viewFactory;
    public final float itemWidth;
    public final float itemHeight;

    public ReversedListAdapter(List<TItem> items, Function2<Float, Float, Callback<TItem>> viewFactory, float itemWidth, float itemHeight) {
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // show up here.
        this.items = new ArrayList(items);
        this.viewFactory = viewFactory;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public final int reversedIndex(int index) {
        // Maps a display position to an index counted from the end: with 5 items, position 0 gives
        // 4 and position 4 gives 0.
        return items.size() - 1 - index;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the underlying list index, not the display position.
        return reversedIndex(position);
    }


    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(reversedIndex(position));
    }

    @Override
    public View getView(int position, View itemView, ViewGroup originalValue) {
        Object listItem = this.getItem(position);
        // A recycled view is cast to Callback, so it must have come from the factory; a new one is
        // built only when Android passes null, and either way it is filled with the item via
        // accept.
        Callback callback = (Callback) itemView;
        if (callback == null) {
            callback = (Callback) viewFactory.apply(this.itemWidth, this.itemHeight);
        }
        callback.accept(listItem);
        return (View) callback;
    }

}
