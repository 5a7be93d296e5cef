/*
 * Fluent entry point that turns a service type plus one source into a registration and hands it to
 * the container to complete. The source can be a fixed instance, a resolver, a concrete class or
 * another registered type. The container must be a ManagedContainer, because every method casts to
 * it.
 */
package container;

import app.container.ManagedContainer;

public final class RegistrationBuilder<TService>
{

    /**
     * The only method that returns its registration, so callers can still adjust public fields
     * such as externallyOwned.
     */
    public final InstanceRegistration<TService> registerInstance(TService instance)
    {
        InstanceRegistration instanceRegistration = new InstanceRegistration<>(serviceType, container, instance);
        ((ManagedContainer) container).completeRegistration(instanceRegistration, singleton);
        return instanceRegistration;
    }

    public final void registerResolver(Resolver<TService> resolver)
    {
        // Registers as a singleton and uses the service type as the concrete type as well.
        TypeRegistration typeRegistration = new TypeRegistration<>(serviceType, serviceType, container, true, resolver);
        ((ManagedContainer) container).completeRegistration(typeRegistration, singleton);
    }

    public final <TRegisteredService> void registerAs(Class<TRegisteredService> resolveFromType)
    {
        ResolveFromRegistration resolveFromRegistration = new ResolveFromRegistration<>(serviceType, resolveFromType, container);
        ((ManagedContainer) container).completeRegistration(resolveFromRegistration, singleton);
    }

    public final void registerConcrete(Class concreteType)
    {
        // Relies on a ReflectionResolver, so the concrete class's constructor is picked now. A
        // class without a suitable constructor fails at registration.
        TypeRegistration typeRegistration = new TypeRegistration(serviceType, concreteType, container, true);
        ((ManagedContainer) container).completeRegistration(typeRegistration, singleton);
    }

    public final <TConcrete extends TService> void registerResolverFor(Class<TConcrete> concreteType, Resolver<TConcrete> resolver)
    {
        // Passes false for isSingleton, so each resolve builds a new object. The call throws if
        // the container is already locked.
        TypeRegistration typeRegistration = new TypeRegistration<>(serviceType, concreteType, container, false, resolver);
        ((ManagedContainer) container).completeRegistration(typeRegistration, singleton);
    }

    public final Class<TService> serviceType;
    public final Container container;
    public final boolean singleton;

    public RegistrationBuilder(Class<TService> serviceType, Container container, boolean singleton)
    {
        this.serviceType = serviceType;
        this.container = container;
        this.singleton = singleton;
    }
}
