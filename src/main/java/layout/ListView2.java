package layout;

import app.history.HistoryListFactory;
import app.observable.ObservableList;
import events.Sequence;

/**
 * List view whose item and header streams are Sequences of TimeStamp events.
 */
public interface ListView2<TItem, THeader, TFooter> extends View2 {

	Sequence<TimeStamp> getItems();
	Sequence<TimeStamp> getHeaders();

	void scrollToItem(int index);
	void moveItem(int from, int to);
	void setAdapter(StyleKey styleKey);

	void setBounds(ObservableList items, HistoryListFactory historyListFactory, float width, float height);
}
