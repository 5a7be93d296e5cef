/*
 * Wraps an Android ListView as a ListView2 and configures its scroll bars, over-scroll, selector
 * and dividers. setItems shows an ObservableList through a reversing transform, using a
 * ReversedListAdapter, or a ScrollableItemAdapter in grid mode. dispatchItemEvent raises
 * itemClicks and itemLongClicks with the item's index in the unreversed list. The list's click and
 * long-click listeners are ItemClickForwarder and ItemLongClickForwarder built around this
 * container. Rows with a horizontal scroller get their own forwarders that replay the ListView
 * callbacks. The selector is fixed on the first setItems, so selector settings must come before
 * it.
 */
package app.ads.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.history.HistoryListFactory;
import app.history.ReversedListTransform;
import app.observable.ObservableList;
import com.zenrolio.foundation.android.legacy.R;
import delegates.EventSource;
import delegates.Func2;
import layout.Callback;
import layout.ListView2;
import layout.StyleKey;
import layout.TimeStamp;
import listing.ListItemInfo;

import java.util.List;

public final class ListContainer<TItem, THeader, TFooter> extends ViewNode
        implements ListView2<TItem, THeader, TFooter> {

    /**
     * Chooses the adapter type and decides which of the two scroll bars may show.
     */
    public final boolean isGrid;
    public final ControlFactory styleProvider;
    public final ListView listView;
    public final EventSource<TimeStamp> itemClicks;
    public final EventSource<TimeStamp> itemLongClicks;
    /**
     * Read only while selector is still null, that is, on the first setItems.
     */
    public boolean useDefaultSelector;
    /**
     * Chosen once on the first setItems and reapplied unchanged on later calls.
     */
    public Drawable selector;

    public ListContainer(final ControlFactory styleProvider, boolean isGrid,
            boolean scrollBarsEnabled, boolean overScrollEnabled, boolean enableLongClick) {
        super(new ListView(styleProvider.context) {

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return super.onTouchEvent(event);
            }
        });
        useDefaultSelector = true;
        itemClicks = new EventSource<TimeStamp>();
        itemLongClicks = new EventSource<TimeStamp>();
        this.styleProvider = styleProvider;
        this.isGrid = isGrid;
        listView = (ListView) view;
        // A transparent cache colour hint lets the list draw over any background.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDrawSelectorOnTop(false);
        // Scroll bars show only with scrollBarsEnabled. A grid can show only the horizontal one
        // and a plain list only the vertical one.
        listView.setVerticalScrollBarEnabled(!isGrid && scrollBarsEnabled);
        listView.setHorizontalScrollBarEnabled(isGrid && scrollBarsEnabled);
        listView.setOverScrollMode(overScrollEnabled ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
        // Item clicks are always forwarded, but long clicks only with enableLongClick. Otherwise
        // the list has no long-click listener and ItemLongClickForwarder2 returns false.
        listView.setOnItemClickListener(new ItemClickForwarder(this));
        if (enableLongClick) {
            listView.setOnItemLongClickListener(new ItemLongClickForwarder(this));
        }
    }

    public final void dispatchItemEvent(View view, EventSource<TimeStamp> event, ListItemInfo args) {
        // Maps an adapter position (headers counted in it) back to an index in the unreversed list.
        // With 12 adapter rows, 1 header and 1 footer, position 3 (row 2 of 10) gives 12 - 1 - 3 - 1 = 7.
        event.raise(view, new TimeStamp(listView.getAdapter().getCount()
                - listView.getFooterViewsCount() - args.position - 1L));
    }

    @Override
    public final EventSource<TimeStamp> getItemClicks() {
        return itemClicks;
    }

    @Override
    public final EventSource<TimeStamp> getItemLongClicks() {
        return itemLongClicks;
    }

    /**
     * Besides muting click sounds, this makes the first setItems use a transparent selector
     * instead of the list's own. After that first call the selector is already fixed.
     */
    public final void disableSoundEffects() {
        useDefaultSelector = false;
        listView.setSoundEffectsEnabled(false);
    }

    @Override
    public final void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    @Override
    public final void addSpacers(int top, int bottom) {
        // Zero or negative sizes add nothing. Each positive size adds a blank header or footer of
        // that minimum height. That shifts adapter positions, which the header and footer counts
        // used in the index mapping account for.
        if (top > 0) {
            View view = new View(listView.getContext());
            view.setMinimumHeight(top);
            listView.addHeaderView(view);
        }
        if (bottom > 0) {
            View view = new View(listView.getContext());
            view.setMinimumHeight(bottom);
            listView.addFooterView(view);
        }
    }

    @Override
    public final void setItems(ObservableList list, HistoryListFactory factory, float width, float height) {
        // A new reversed view of the list is made on each call. dispatchItemEvent undoes the
        // reversal when it reports indexes.
        ObservableList reversedList = list.transform(new ReversedListTransform(1));
        ReversedListAdapter adapter;
        if (isGrid) {
            adapter = new ScrollableItemAdapter<>(reversedList, factory,
                    width, height);
        }
        else {
            adapter = new ReversedListAdapter<>(reversedList, factory,
                    width, height);
        }
        if (selector == null) {
            if (useDefaultSelector) {
                selector = listView.getSelector();
            }
            else {
                selector = new ColorDrawable(Color.TRANSPARENT);
            }
        }
        listView.setSelector(selector);
        listView.setAdapter(adapter);
        // Starts the list at the first row after any header spacer.
        listView.setSelectionAfterHeaderView();
        listView.setFooterDividersEnabled(false);
        listView.setHeaderDividersEnabled(false);
        // The listener is registered on this call's reversed list and holds this container, the
        // adapter and that list.
        DeferredAction deferredAction = new DeferredAction(this, adapter, reversedList);
        reversedList.notifier.listeners.add(deferredAction);
    }

    @Override
    public final void setDivider(StyleKey styleKey) {
        // The style key is resolved through the factory's host, and the drawable replaces any
        // earlier divider.
        Drawable dividerDrawable = styleProvider.host.getDrawable(styleKey);
        listView.setDivider(dividerDrawable);
    }

    /**
     * Adapter used in grid mode. Rows that contain autoHorizontalScrollView get click and
     * long-click forwarders on the scroller's first child.
     */
    public static final class ScrollableItemAdapter<TItem> extends ReversedListAdapter<TItem> {

        public ScrollableItemAdapter(List<TItem> list, Func2<Float, Float,
                Callback<TItem>> factory, float width, float height) {
            super(list, factory, width, height);
        }

        @Override
        public final View getView(int position, final View convertView, final ViewGroup parent) {
            final ViewGroup parentView = (ViewGroup) super.getView(position, convertView, parent);
            ViewGroup scrollable = (ViewGroup) parentView.findViewById(R.id.autoHorizontalScrollView);
            // Rows without the scroller are returned as the base adapter built them.
            if (scrollable == null) {
                return parentView;
            }

            // A focusable child in a ListView row stops the row's own item clicks. So the scroller
            // is made non-focusable and the forwarders replay the clicks instead.
            scrollable.setFocusable(false);
            // The scroller's first child must be a ViewGroup or this cast fails.
            ViewGroup linear = (ViewGroup) scrollable.getChildAt(0);
            linear.setOnClickListener(new ItemClickForwarder2(this, parent, parentView, position));
            linear.setOnLongClickListener(new ItemLongClickForwarder2(this, parent, parentView, position));
            return parentView;
        }
    }
}
