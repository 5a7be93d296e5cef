/*
 * Creates the service object on the first request and returns that same object afterwards, until
 * disposal clears it. Creation and disposal hold the same lock, so a dispose cannot interleave
 * with a first-time creation.
 */
package container;

import diagnostics.LogFactory;
import diagnostics.LogLevel;
import diagnostics.Logger;
import app.container.ManagedContainer;
import app.observable.RunOnce;

public final class SingletonObjectFactory<TService, TConcrete extends TService> extends ObjectFactory
{

    @Override
    public final void onDispose()
    {
        synchronized (lock)
        {
            // The instance is handed to RunOnce.runIfRunnable and then dropped, so a later create
            // builds a new one.
            RunOnce.runIfRunnable(instance);
            instance = null;
        }
    }

    @Override
    public final Object create(ManagedContainer.ContainerActivator parentActivator)
    {
        // Reading the volatile field once into a local keeps the common path lock-free. The
        // re-read under the lock stops two threads from both creating an instance.
        TConcrete result = instance;
        if (result == null)
        {
            synchronized (lock)
            {
                result = instance;
                if (result == null)
                {
                    String typeName = serviceType.getName();
                    LOG.log(typeName, "Creating singleton instance of %s");
                    result = (TConcrete) resolver.createInstance(parentActivator);
                    instance = result;
                }
            }
        }
        String typeName = serviceType.getName();
        LOG.log(typeName, "Returning singleton instance of %s");
        return result;
    }

    public final Resolver<TConcrete> resolver;
    public final Class<TService> serviceType;
    public volatile TConcrete instance;
    public final Object lock;
    public static final Logger LOG = LogFactory.getLogger("SingletonObjectFactory", LogLevel.Info);

    public SingletonObjectFactory(Class<TService> serviceType, Class<TConcrete> concreteType, Resolver<TConcrete> resolver)
    {
        this.resolver = resolver;
        lock = new Object();
        this.serviceType = serviceType;
    }
}
