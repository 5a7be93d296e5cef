/*
 * Registers a service type as an alias for another registered type. Its factory forwards every
 * resolve to resolveFromType. Copies into a new container keep both types and the singleton flag.
 */
package container;

import app.observable.StringHelper;

public final class ResolveFromRegistration<TService, TResolveFromService> extends ScopedRegistration<TService>
{

    @Override
    public final ObjectFactory createFactory()
    {
        Object log = ResolveFromObjectFactory.LOG;
        return new ResolveFromObjectFactory<>(serviceType, resolveFromType);
    }

    @Override
    public final RegistrationBase copyWithContainer(RegistrationContainer container)
    {
        return new ResolveFromRegistration<>(serviceType, resolveFromType, container, this);
    }

    @Override
    public final String toString()
    {
        // For service a.Api resolved from a.Impl, this builds "Resolve a.Api from a.Impl.".
        String template = "Resolve ";
        String delim = " from ";
        String mid = ".";
        return String.join("", new String[] {
            template, serviceType.getName(), delim, resolveFromType.getName(), mid
        });
    }

    public final Class<TResolveFromService> resolveFromType;

    public ResolveFromRegistration(Class<TService> serviceType, Class<TResolveFromService> resolveFromType, RegistrationContainer container)
    {
        super(serviceType, container);
        this.resolveFromType = resolveFromType;
    }

    public ResolveFromRegistration(Class<TService> serviceType, Class<TResolveFromService> resolveFromType, RegistrationContainer container, ResolveFromRegistration<TService, TResolveFromService> other)
    {
        // The singleton flag comes from other through ScopedRegistration, while the types come
        // from the arguments.
        super(serviceType, container, other);
        this.resolveFromType = resolveFromType;
    }
}
