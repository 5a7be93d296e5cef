/*
 * Orders objects by applying the key function to both and comparing the two keys with the given
 * comparator; the constructor accepts only the history-id types but stores them as a general Func
 * and Comparator.
 */
package app.observable;

import java.util.Comparator;

import app.calculator3.HistoryIdComparator;
import app.calculator3.HistoryIdKeyFunction;
import delegates.Func;

/** Compares objects by the keys that a key function gives for them. */
public final class KeyComparator implements Comparator<Object> {
    public final Func keySelector;
    public final Comparator comparator;

    public KeyComparator(HistoryIdKeyFunction keySelector, HistoryIdComparator comparator) {
        this.keySelector = keySelector;
        this.comparator = comparator;
    }

    @Override
    public int compare(Object o, Object t1) {
        return comparator.compare(keySelector.apply(o), keySelector.apply(t1));
    }
}
