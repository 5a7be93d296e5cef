/*
 * Application base that hands out view-model objects through viewModelHolder, which must be set
 * before getViewModel is called.
 */
package com.zenrolio.foundation.android;

import app.lifecycle3.Component;
import app.lifecycle3.Lifecycle;
import app.observable.ObservableProperty;

@SuppressWarnings({"deprecation", "unused", "unchecked"})
public abstract class ViewModelApplication extends ApplicationDelegate {

    public static final int defaultMode = 0;

    public ViewModelModule viewModelHolder;

    public final <TViewModelState extends Lifecycle> Component getViewModel(Class<TViewModelState> cls) {
        ViewModelModule holder = viewModelHolder;
        // Resolves a fresh state object, stores it in the holder's observable, resets and then
        // stops it, and returns its getState result cast to Component.
        TViewModelState resolve = holder.container.resolve(cls);
        ((ObservableProperty<Lifecycle>) holder.viewModelHolder).setValue(resolve);
        resolve.reset();
        ((Lifecycle) (((ObservableProperty<Lifecycle>) holder.viewModelHolder).getValue())).stop();
        return (Component) ((Lifecycle) (((ObservableProperty<Lifecycle>) viewModelHolder.viewModelHolder).getValue())).getState();
    }
}
