/*
 * Answers a request for one service type by resolving a different registered type through the
 * activator. The returned object and its lifetime therefore come from that other type's
 * registration.
 */
package container;

import diagnostics.LogFactory;
import diagnostics.LogLevel;
import diagnostics.Logger;
import app.container.ManagedContainer;

public final class ResolveFromObjectFactory<TService, TResolveFromService> extends ObjectFactory
{

    @Override
    public final Object create(ManagedContainer.ContainerActivator parentActivator)
    {
        String typeName = serviceType.getName();
        LOG.log(typeName, "Returning cast instance of %s");
        // Nothing is cached here; every call goes back through the activator.
        return parentActivator.resolve(resolveFromType);
    }

    public final Class<TService> serviceType;
    public final Class<TResolveFromService> resolveFromType;

    public ResolveFromObjectFactory(Class<TService> serviceType, Class<TResolveFromService> resolveFromType)
    {
        this.serviceType = serviceType;
        this.resolveFromType = resolveFromType;
    }

    public static final Logger LOG = LogFactory.getLogger("ResolveFromObjectFactory", LogLevel.Info);

}
