/*
 * Adds a copy constructor that carries the singleton flag from an existing registration to a new
 * one bound to another container.
 */
package container;

public abstract class ScopedRegistration<TService> extends RegistrationBase<TService>
{

    public ScopedRegistration(Class serviceType, RegistrationContainer container)
    {
        super(serviceType, container);
    }

    public ScopedRegistration(Class<TService> serviceType, RegistrationContainer container, ScopedRegistration<TService> other)
    {
        super(serviceType, container);
        isSingletonFlag = other.isSingletonFlag;
    }
}
