/*
 * Holds a container and an observable whose first value is the ViewModelRegistry resolved from
 * that container. ViewModelApplication.getViewModel replaces that value with each state it
 * resolves.
 */
package com.zenrolio.foundation.android;

import provider.ContainerProvider;
import app.lifecycle3.Lifecycle;
import lifecycle.LifecycleModule;
import app.observable.ObservableProperty;
import property.ReadableProperty;
import viewmodel.ViewModelRegistry;

public final class ViewModelModule implements LifecycleModule, app.lifecycle3.LifecycleContext {

    public final ContainerProvider container;
    public final contracts.ObservableValue<Lifecycle> viewModelHolder;

    public ViewModelModule(ContainerProvider container) {
        this.container = container;
        viewModelHolder = new ObservableProperty<>(container.resolve(ViewModelRegistry.class));
    }
}
