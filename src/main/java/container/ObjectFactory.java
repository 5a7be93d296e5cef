/*
 * Base for the strategies that turn a registration into objects. Disposing a factory through
 * execute calls the onDispose hook, which does nothing by default.
 */
package container;

import diagnostics.LogFactory;
import app.container.ManagedContainer;
import app.observable.RunOnce;

public abstract class ObjectFactory extends RunOnce
{
    static
    {
        LogFactory.getLogger("ObjectFactory");
    }

    public abstract Object create(ManagedContainer.ContainerActivator activator);

    public void onDispose()
    {
    }

    @Override
    public final void execute()
    {
        onDispose();
    }
}
