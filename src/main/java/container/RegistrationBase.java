/*
 * Shared base for registrations. It builds its ObjectFactory on the first resolve and reuses it
 * after that. Subclasses decide which factory to build and how to copy themselves into another
 * container. Disposing the registration disposes the cached factory.
 */
package container;

import app.container.ManagedContainer;
import app.observable.RunOnce;

public abstract class RegistrationBase<TService> extends RunOnce
    implements Registration
{

    @Override
    public final Object resolve(ManagedContainer.ContainerActivator parentActivator)
    {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from each building a factory.
        if (cachedFactory == null)
        {
            synchronized (lock)
            {
                if (cachedFactory == null)
                    cachedFactory = createFactory();
            }
        }
        return cachedFactory.create(parentActivator);
    }

    @Override
    public final RegistrationBase createWithContainer(RegistrationContainer newContainer)
    {
        return copyWithContainer(newContainer);
    }

    @Override
    public final boolean isSingleton()
    {
        return isSingletonFlag;
    }

    @Override
    public final Class<TService> getServiceType()
    {
        return serviceType;
    }

    @Override
    public void execute()
    {
        // If the registration was never resolved, cachedFactory is still null when this runs.
        RunOnce.runIfRunnable(cachedFactory);
    }

    public abstract ObjectFactory createFactory();

    public abstract RegistrationBase copyWithContainer(RegistrationContainer container);

    public volatile ObjectFactory cachedFactory;
    public final RegistrationContainer container;
    public boolean isSingletonFlag;
    public final Object lock;
    public final Class<TService> serviceType;

    public RegistrationBase(Class<TService> serviceType, RegistrationContainer container)
    {
        super();
        this.container = container;
        // Registrations default to singleton; subclass constructors clear or copy the flag.
        isSingletonFlag = true;
        lock = new Object();
        this.serviceType = serviceType;
    }
}
