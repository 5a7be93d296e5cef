/*
 * Finds layout parts by their class through a registry of part states. The constructor stores the
 * session, the registry, the listeners and the provider. It then registers this instance in the
 * provider's "Binding" container and keeps that container's activator. Lookups read only the
 * registry.
 */
package app.parts2;

import app.container.ManagedContainer;

import provider.ContainerProvider;

import sources.PartState;
import sources.Source;

public final class BindingPartLocator implements PartLocator {
    public final PartSession session;
    public final Registry<Class<?>, PartState> partStates;
    public final Iterable<Source> listeners;
    public final ContainerProvider bindingContext;
    public final ManagedContainer.ContainerActivator bindingState;

    public BindingPartLocator(PartSession session, Registry<Class<?>, PartState> partStates, Iterable<Source> listeners, ContainerProvider bindingContext) {
        this.session = session;
        this.partStates = partStates;
        this.listeners = listeners;
        this.bindingContext = bindingContext;
        ManagedContainer container = bindingContext.getContainer("Binding");
        container.beginRegistration(BindingPartLocator.class).registerInstance(this);
        this.bindingState = container.activator;
    }

    @Override
    public final <TPart extends LayoutPart> TPart locate(Class<TPart> partType) {
        PartState partState = this.partStates.get(partType);
        // An unregistered class gives null. If a registered state holds a part that is not of the
        // requested type, Class.cast throws ClassCastException.
        return partState == null ? null : (TPart) partType.cast(partState.part);
    }
}
