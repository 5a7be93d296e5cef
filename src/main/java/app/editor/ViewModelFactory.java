/*
 * Container resolver that builds a new FractionEntryViewModel on each createInstance call. It
 * looks up the CalculatorView, scope handle, task runner and RenderFactory from the activator with
 * resolveOrThrow, in constructor order, and passes them straight through.
 */
package app.editor;

import app.container.ManagedContainer;
import app.container.ScopedContainerHandle;
import calculator.CalculatorView;
import container.Resolver;
import layout.RenderFactory;
import threading.TaskRunner;

public final class ViewModelFactory implements Resolver<FractionEntryViewModel> {
    @Override
    public FractionEntryViewModel createInstance(ManagedContainer.ContainerActivator activator) {
        CalculatorView appState = activator.resolveOrThrow(CalculatorView.class);
        ScopedContainerHandle scopeHandle = activator.resolveOrThrow(ScopedContainerHandle.class);
        TaskRunner taskRunner = activator.resolveOrThrow(TaskRunner.class);
        RenderFactory renderFactory = activator.resolveOrThrow(RenderFactory.class);
        return new FractionEntryViewModel(appState, scopeHandle, taskRunner, renderFactory);
    }
}
