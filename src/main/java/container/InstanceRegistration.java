/*
 * Registers one ready-made object that every resolve returns unchanged, served through a
 * StaticInstanceObjectFactory.
 */
package container;

import diagnostics.Guard;
import app.observable.RunOnce;
import app.observable.StringHelper;

public final class InstanceRegistration<TService> extends ScopedRegistration<TService>
{

    @Override
    public final void execute()
    {
        // Unless the instance is marked as externally owned, disposing the registration passes the
        // instance to RunOnce.runIfRunnable. That happens before the cached factory is disposed.
        if (!externallyOwned)
            RunOnce.runIfRunnable(instance);
        super.execute();
    }

    @Override
    public final ObjectFactory createFactory()
    {
        return new StaticInstanceObjectFactory<>(instance);
    }

    @Override
    public final RegistrationBase copyWithContainer(RegistrationContainer container)
    {
        return new InstanceRegistration<>(serviceType, container, this);
    }

    @Override
    public final String toString()
    {
        String template = "Resolve ";
        String delim = " as singleton instance.";
        return String.join("", new String[] {
            template, serviceType.getName(), delim
        });
    }

    public final TService instance;
    public boolean externallyOwned;

    public InstanceRegistration(Class<TService> serviceType, RegistrationContainer container, TService instance)
    {
        super(serviceType, container);
        // A null instance is rejected through Guard.notNull when the registration is created.
        Guard.notNull(instance);
        this.instance = instance;
    }

    /**
     * The copy shares the same instance object and the singleton flag. externallyOwned is not
     * carried over and starts as false.
     */
    public InstanceRegistration(Class<TService> serviceType, RegistrationContainer container, InstanceRegistration<TService> other)
    {
        super(serviceType, container, other);
        instance = other.instance;
    }
}
