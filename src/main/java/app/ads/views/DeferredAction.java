/*
 * One change listener class that does one of two jobs, chosen by the constructor that built it.
 * Kind 0 posts a runnable built from the adapter and the list onto the container's list view, so
 * that work runs later from that view's message queue instead of inside the change callback. Kind
 * 1 applies a function to the source list and replaces the target list's whole contents with the
 * result.
 */
package app.ads.views;

import java.util.Collection;

import app.observable.ChangeEvent;
import app.observable.ChangeListener;
import app.observable.ObservableList;
import delegates.Func;

public final class DeferredAction implements ChangeListener {
    // Selects which of the two constructors built this listener
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final ObservableList consumer;

    public DeferredAction(ListContainer viewController, ReversedListAdapter itemAdapter, ObservableList itemAction) {
        this.kind = 0;
        this.owner = viewController;
        this.argument = itemAdapter;
        this.consumer = itemAction;
    }

    /**
     * Kind 1: consumer is the source list handed to the function, owner is the list that gets
     * replaced.
     */
    public DeferredAction(ObservableList dynamicList, ObservableList dynamicList2, Func function1) {
        this.kind = 1;
        this.consumer = dynamicList;
        this.owner = dynamicList2;
        this.argument = function1;
    }

    @Override
    public final void onChanged(ChangeEvent event) {
        int i = this.kind;
        ObservableList dynamicList = this.consumer;
        Object obj = this.argument;
        Object obj2 = this.owner;
        // Every kind other than 0 takes the default branch; the constructors only ever set 0 or 1.
        switch (i) {
            case 0:
                ListContainer viewController = (ListContainer) obj2;
                ReversedListAdapter itemAdapter = (ReversedListAdapter) obj;
                viewController.getClass();
                androidx.fragment.app.c_2 runnable = new androidx.fragment.app.c_2(12, itemAdapter, dynamicList);
                viewController.listView.post(runnable);
                return;
            default:
                ObservableList dynamicList2 = (ObservableList) obj2;
                Func function1 = (Func) obj;
                dynamicList.getClass();
                // The function's result is cast to Collection, so a result of any other type
                // throws ClassCastException here.
                dynamicList2.setAll((Collection) function1.apply(dynamicList));
                return;
        }
    }
}
