/*
 * Container resolver that builds a DecimalEntryViewModel from the CalculatorView,
 * ScopedContainerHandle and Handler it resolves from the activator. The view model therefore
 * shares the view registered in the container.
 */
package app.calc.entry;

import app.container.ManagedContainer;
import app.container.ScopedContainerHandle;
import app.handler.Handler;
import calculator.CalculatorView;
import container.Resolver;

public final class DecimalEntryViewModelFactory implements Resolver<DecimalEntryViewModel> {
    @Override 
    public final DecimalEntryViewModel createInstance(ManagedContainer.ContainerActivator containerActivator) {
        return new DecimalEntryViewModel(containerActivator.resolve(CalculatorView.class), containerActivator.resolve(ScopedContainerHandle.class), containerActivator.resolve(Handler.class));
    }
}
