/*
 * Returns one fixed object on every create call, ignoring the activator, and logs that object's
 * runtime class name.
 */
package container;

import diagnostics.Guard;
import diagnostics.LogFactory;
import diagnostics.LogLevel;
import diagnostics.Logger;
import app.container.ManagedContainer;

public final class StaticInstanceObjectFactory<TService> extends ObjectFactory
{

    @Override
    public final Object create(ManagedContainer.ContainerActivator parentActivator)
    {
        TService instance = this.instance;
        String typeName = instance.getClass().getName();
        LOG.log(typeName, "Returning static instance of %s");
        return instance;
    }

    public final TService instance;
    public static final Logger LOG = LogFactory.getLogger("StaticInstanceObjectFactory", LogLevel.Info);

    public StaticInstanceObjectFactory(TService instance)
    {
        // onDispose is not overridden, so disposing this factory leaves the instance alone;
        // InstanceRegistration.execute decides its fate.
        Guard.notNull(instance);
        this.instance = instance;
    }
}
