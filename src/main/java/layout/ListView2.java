package layout;

import app.history.HistoryListFactory;
import app.observable.ObservableList;
import events.Sequence;

/**
 * List view whose item click and long-click streams are Sequences of TimeStamp events.
 */
public interface ListView2<TItem, THeader, TFooter> extends View2 {

	Sequence<TimeStamp> getItemClicks();
	Sequence<TimeStamp> getItemLongClicks();

	void setDividerHeight(int height);
	void addSpacers(int top, int bottom);
	void setDivider(StyleKey styleKey);

	void setItems(ObservableList items, HistoryListFactory historyListFactory, float width, float height);
}
