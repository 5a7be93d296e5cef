package functional;

import java.util.ArrayList;

import contracts.Disposable;

/**
 * Holds disposables and disposes them together.
 */
public class Disposer implements Disposable {
    private final ArrayList<Disposable> items = new ArrayList<>();

    public void add(Disposable item) {
        items.add(item);
    }

    /**
     * Disposes the items added so far, newest first, and forgets them.
     */
    public void cancelAll() {
        ArrayList<Disposable> pending = new ArrayList<>(items);
        items.clear();
        for (int i = pending.size() - 1; i >= 0; i--) {
            pending.get(i).dispose();
        }
    }

    @Override
    public void dispose() {
        cancelAll();
    }
}
