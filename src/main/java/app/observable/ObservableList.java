/*
 * Wraps an ArrayList and reports changes through a ChangeDispatcher. Each notifying mutator passes
 * the list as source, an operation name, and the sizes before and after as old and new values, so
 * listeners learn counts, not which items changed. Reads go straight to the backing list.
 * transform chains a derived list to this one by registering a listener that recomputes it on each
 * notification.
 */
package app.observable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import delegates.Func;

/**
 * A list which will notify listeners whenever the list itself changes. Not all methods
 * have been implemented - it may be necessary to implement some more.
 *
 * @param <T> type of items in the list.
 */
public final class ObservableList<T> implements List<T> {
    public final ChangeDispatcher notifier;
    public final ArrayList<T> items;

    public ObservableList() {
        notifier = new ChangeDispatcher();
        // add items list
        items = new ArrayList<>();
    }

    /**
     * Copies items one by one from a plain Iterable; an argument whose static type is a Collection
     * selects the other constructor instead.
     */
    public ObservableList(Iterable<T> collection) {
        this();
        for (T item : collection) {
            items.add(item);
        }
    }

    public ObservableList(Collection<T> collection) {
        this();
        items.addAll(collection);
    }

    @Override
    public void add(int index, T element) {
        int oldSize = items.size();
        items.add(index, element);
        // Dispatch follows the mutation, so listeners see the updated list; an out-of-range index
        // throws before any notification.
        notifier.dispatch(this, "add", oldSize, items.size());
    }

    @Override
    public boolean add(T item) {
        int oldSize = items.size();
        boolean ok = items.add(item);
        // Example: adding to a 3-item list dispatches oldValue 3 and newValue 4.
        notifier.dispatch(this, "add", oldSize, items.size());
        return ok;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        throw new UnsupportedOperationException("addAll not supported.");
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        throw new UnsupportedOperationException("addAll not supported.");
    }

    @Override
    public void clear() {
        int oldSize = items.size();
        items.clear();
        // Notifies even when the list was already empty, with sizes 0 and 0.
        notifier.dispatch(this, "clear", oldSize, items.size());
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return items.containsAll(collection);
    }

    public void setAll(@NonNull Collection values) {
        int oldSize = items.size();
        items.clear();
        items.addAll(values);
        // Replaces everything with one setValues event instead of a clear plus separate adds;
        // transform refreshes derived lists this way.
        notifier.dispatch(this, "setValues", oldSize, items.size());
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(@Nullable Object item) {
        return items.indexOf(item);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        // Returns the backing list's iterator, so removals made through it are not dispatched.
        return items.iterator();
    }

    @Override
    public int lastIndexOf(@Nullable Object item) {
        return items.lastIndexOf(item);
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator() {
        return items.listIterator();
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator(int index) {
        return items.listIterator(index);
    }

    @Override
    public T remove(int index) {
        int oldSize = items.size();
        T removed = items.remove(index);
        notifier.dispatch(this, "remove", oldSize, items.size());
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        int oldSize = items.size();
        boolean result = items.remove(object);
        // Dispatches even when nothing matched; the sizes are then equal, such as 5 and 5, and
        // result is false.
        notifier.dispatch(this, "remove", oldSize, items.size());
        return result;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        int oldSize = items.size();
        boolean result = items.removeAll(collection);
        notifier.dispatch(this, "removeAll", oldSize, items.size());
        return result;
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
        throw new UnsupportedOperationException("retainAll not supported.");
    }

    @Override
    public T set(int index, T item) {
        // Replaces an item without dispatching, so listeners, including those added by transform,
        // are not told of it.
        return items.set(index, item);
    }

    @Override
    public int size() {
        return items.size();
    }

    @NonNull
    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("subList not supported.");
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public <T1> T1[] toArray(@NonNull T1[] xs) {
        return items.toArray(xs);
    }

    @NonNull
    public ObservableList<T> transform(Func<Collection<T>, Collection<T>> operation) {
        // The derived list starts from operation applied to this list. A listener then replaces
        // result's items with operation applied to this list on every later change here.
        ObservableList<T> result = new ObservableList<T>(operation.apply(this));
        // Each later event here, whatever its name, recomputes from the whole list: with a filter
        // keeping even numbers, [1,2,3,4] followed by add(6) makes result [2,4,6] through one
        // setValues event on result.
        notifier.listeners.add(event -> result.setAll(operation.apply(this)));
        return result;
    }
}
