/*
 * Builds a new object on each request, like MultitonObjectFactory, but remembers every one.
 * Disposing the factory then disposes all of them in creation order and forgets them. Only
 * concrete types that implement Disposable are accepted.
 */
package container;

import com.zenrolio.foundation.servicesmanagement.container.RegistrationException;

import java.util.Iterator;
import java.util.LinkedList;

import app.container.ManagedContainer;
import lifecycle.Disposable;
import app.observable.StringHelper;

public final class TrackingObjectFactory<TService, TConcrete extends TService> extends MultitonObjectFactory<TService, TConcrete>
{

    @Override
    public final void onDispose()
    {
        synchronized (lock)
        {
            Iterator iterator = instances.iterator();
            while (iterator.hasNext())
            {
                Disposable d = (Disposable)iterator.next();
                d.dispose();
            }
            // Clearing after disposal releases the references, so a second dispose finds nothing
            // to dispose again.
            instances.clear();
        }
    }

    @Override
    public final Object create(ManagedContainer.ContainerActivator parentActivator)
    {
        // Creation runs outside the lock and only adding to the list is synchronized, so a slow
        // constructor does not block other threads.
        Object instance = super.create(parentActivator);
        synchronized (lock)
        {
            instances.add((Disposable)instance);
        }
        return instance;
    }

    public final LinkedList instances;
    public final Object lock;

    public TrackingObjectFactory(Class<TService> serviceType, Class<TConcrete> concreteType, Resolver<TConcrete> resolver)
    {
        super(serviceType, concreteType, resolver);
        // Checked when the factory is built, so an unsuitable type fails before any object is
        // created or cast to Disposable.
        if (!Disposable.class.isAssignableFrom(this.concreteType))
        {
            throw new RegistrationException(String.join("", new String[] {
                "Invalid type for Tracking. Type '", this.concreteType.getName(), "' must be IDisposable."
            }));
        } else
        {
            instances = new LinkedList<>();
            lock = new Object();
        }
    }
}
