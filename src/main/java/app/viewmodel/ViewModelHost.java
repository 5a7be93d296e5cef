/*
 * Lazily creates a view model inside its own container scope and later tears it down.
 * createViewModel builds a scope named after the view model class, resolves a
 * ScopedContainerHandle from it to track a fresh newViewModel() instance, then calls
 * onViewModelCreated. Later calls return the cached instance. execute disposes the scope through
 * runIfRunnable and nulls both fields, so the next call rebuilds everything.
 */
package app.viewmodel;

import app.container.ManagedContainer;

import app.container.ScopedContainerHandle;

import app.di.ContainerProvider;

import calculator.CalculatorView;

import app.observable.ObservableProperty;

import app.observable.RunOnce;

import app.observable.Signal;

import app.lifecycle3.Component;

import app.lifecycle3.Lifecycle;

import app.lifecycle3.StateHolder;

import logging.LogLevel;

import log.LogScope;

import logging.Logger;

import logging.LibraryLoader;

public abstract class ViewModelHost<TViewModel extends Component> extends RunOnce implements Lifecycle {
    public static final Logger LOG = LibraryLoader.getLogger("ViewModelState", LogLevel.Info);
    public final ContainerProvider factory;
    public final ObservableProperty isLoading;
    public ManagedContainer scope;
    public final StateHolder viewModelState;
    public final Signal viewModelSignal;
    public TViewModel viewModel;
    /**
     * The class is fixed to CalculatorView whatever TViewModel is; its name labels both the log
     * entry and the container.
     */
    public final Class<TViewModel> viewModelClass = (Class<TViewModel>) (Class) CalculatorView.class;

    public abstract void onViewModelCreated();

    public ViewModelHost(ContainerProvider factory, StateHolder viewModelState) {
        this.factory = factory;
        this.viewModelState = viewModelState;
        this.viewModelSignal = new Signal();
        this.isLoading = new ObservableProperty(true);

        // Runs before any subclass constructor body; it touches only isLoading, which is already
        // assigned above.
        this.stop();
    }

    @Override
    public final Component getState() {
        return this.createViewModel();
    }

    @Override
    public final void stop() {
        this.viewModelSignal.getClass();
        this.isLoading.setValue(true);
    }

    @Override
    public final void reset() {
        // Keeps an existing view model and builds one only when none exists.
        this.viewModel = this.createViewModel();
    }

    public final TViewModel createViewModel() {
        if (this.viewModel == null) {
            String name = this.viewModelClass.getName();
            LOG.log(name, "Creating ViewModel '%s'");
            this.scope = factory.createContainer(viewModelClass.getName());
            // The scope must exist before the handle is resolved from it. viewModel is assigned
            // before onViewModelCreated runs, so that hook can read it.
            this.viewModel = (TViewModel) this.scope.activator.resolve(ScopedContainerHandle.class).track(this.newViewModel());

            this.onViewModelCreated();
        }
        return this.viewModel;
    }

    @Override
    public final void execute() {
        // If cleanup throws, the exception propagates after logScope is disposed, and scope and
        // viewModel keep their old values.
        if (this.scope != null) {
            LogScope logScope = new LogScope("Cleaning up ViewModel");
            try {
                runIfRunnable(this.scope);
            } finally {
                logScope.dispose();
            }
        }
        // Both fields are cleared even when no scope existed, so a later createViewModel starts
        // fresh.
        this.scope = null;
        this.viewModel = null;
    }

    public abstract CalculatorView newViewModel();
}
