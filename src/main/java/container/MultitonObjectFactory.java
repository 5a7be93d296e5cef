/*
 * Builds a new object on every create call by delegating to its resolver, after logging the
 * service type. It caches nothing and keeps nothing for disposal.
 */
package container;

import diagnostics.LogFactory;
import diagnostics.LogLevel;
import diagnostics.Logger;
import app.container.ManagedContainer;

public class MultitonObjectFactory<TService, TConcrete extends TService> extends ObjectFactory
{

    @Override
    public Object create(ManagedContainer.ContainerActivator parentActivator)
    {
        String typeName = serviceType.getName();
        LOG.log(typeName, "Creating instance of %s");
        return resolver.createInstance(parentActivator);
    }

    public final Resolver<TConcrete> resolver;
    public final Class<TConcrete> concreteType;
    public final Class<TService> serviceType;

    /**
     * concreteType is stored for subclasses; TrackingObjectFactory checks it against Disposable.
     */
    public MultitonObjectFactory(Class<TService> serviceType, Class<TConcrete> concreteType, Resolver<TConcrete> resolver)
    {
        this.resolver = resolver;
        this.serviceType = serviceType;
        this.concreteType = concreteType;
    }

    public static final Logger LOG = LogFactory.getLogger("MultitonObjectFactory", LogLevel.Info);

}
