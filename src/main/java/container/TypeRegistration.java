/*
 * Registers a service type that is built from a concrete type through a Resolver, which defaults
 * to a ReflectionResolver. On the first resolve the factory is chosen from the singleton flag and
 * the service type, and RegistrationBase reuses it afterwards. The class also implements Resolver
 * itself by forwarding to the stored resolver.
 */
package container;

import com.zenrolio.foundation.servicesmanagement.container.RegistrationException;

import app.container.ManagedContainer;
import lifecycle.Disposable;
import app.observable.StringHelper;

public final class TypeRegistration<TService, TConcrete extends TService> extends ScopedRegistration<TService> implements Resolver<TService>
{

    @Override
    public final Object createInstance(ManagedContainer.ContainerActivator activator)
    {
        return resolver.createInstance(activator);
    }

    @Override
    public final ObjectFactory createFactory()
    {
        boolean isSingletonFlag = this.isSingletonFlag;
        Resolver<TConcrete> resolver = this.resolver;
        Class<TConcrete> concreteType = this.concreteType;
        Class<TService> serviceType = this.serviceType;
        // Factory choice: a singleton always gets a SingletonObjectFactory. A multi-instance
        // service whose type implements Disposable gets a TrackingObjectFactory, so its objects
        // are disposed with the registration. Any other service gets a plain
        // MultitonObjectFactory.
        if (isSingletonFlag)
            return new SingletonObjectFactory<>(serviceType, concreteType, resolver);
        if (Disposable.class.isAssignableFrom(serviceType))
            return new TrackingObjectFactory<>(serviceType, concreteType, resolver);
        else
            return new MultitonObjectFactory<>(serviceType, concreteType, resolver);
    }

    @Override
    public final RegistrationBase copyWithContainer(RegistrationContainer newContainer)
    {
        // The copy reuses the same resolver object, so a reflection resolver's chosen constructor
        // is shared between containers.
        return new TypeRegistration<>(serviceType, concreteType, newContainer, this);
    }

    @Override
    public final String toString()
    {
        String template = "Resolve ";
        String delim = "as ";
        String of = " of ";
        return String.join("", new String[] {
            template, serviceType.getName(), delim, isSingletonFlag ? "singleton" : "multiple instances", of, concreteType.getName(), "."
        });
    }

    public final Resolver<TConcrete> resolver;
    public final Class<TConcrete> concreteType;

    public TypeRegistration(Class<TService> serviceType, Class<TConcrete> concreteType, RegistrationContainer container, TypeRegistration<TService, TConcrete> other)
    {
        super(serviceType, container, other);
        resolver = other.resolver;
        this.concreteType = concreteType;
    }

    public TypeRegistration(Class<TService> serviceType, Class<TConcrete> concreteType, RegistrationContainer container, boolean isSingleton)
    {
        // Builds the ReflectionResolver immediately, so constructor lookup failures surface when
        // the registration is created.
        this(serviceType, concreteType, container, isSingleton, new ReflectionResolver<>(concreteType));
    }

    public TypeRegistration(Class<TService> serviceType, Class<TConcrete> concreteType, RegistrationContainer container, boolean isSingleton, Resolver<TConcrete> resolver)
    {
        super(serviceType, container);
        // Only multi-instance registrations check the lock, so a singleton registration is
        // accepted even after locking. The check needs the container to be a ManagedContainer.
        if (!isSingleton)
        {
            if (((ManagedContainer) this.container).locked)
                throw new RegistrationException("Cannot configure registrations after container is locked.");
            isSingletonFlag = false;
        }
        this.resolver = resolver;
        this.concreteType = concreteType;
    }
}
