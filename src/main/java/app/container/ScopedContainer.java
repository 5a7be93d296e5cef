/*
 * Groups disposables for a scope so they can all be disposed at once, through RunOnce.execute. The
 * owner passed to the constructor comes first, and track appends each Disposable component.
 * Disposal runs the Disposer, then each entry in insertion order, then empties the list.
 */
package app.container;

import java.util.LinkedList;

import app.observable.RunOnce;

import app.lifecycle3.Component;

import cleanup.Disposer;

import disposable.Disposable;

public final class ScopedContainer extends RunOnce implements ScopedContainerHandle {
    public final Disposer lock = new Disposer();
    public final LinkedList<Disposable> disposables = new LinkedList<>();

    public ScopedContainer(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public final Object track(Component component) {
        // A component that is not Disposable is returned untouched and is not tracked.
        if (component instanceof Disposable) {
            disposables.add((Disposable) component);
        }
        return component;
    }

    @Override
    public final void execute() {
        lock.dispose();
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }
}
