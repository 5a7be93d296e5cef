/*
 * Contract for one container entry: how it resolves, whether it is a singleton, and how it is
 * copied into another container.
 */
package container;

import app.container.ManagedContainer;

public interface Registration<TService>
{

    Object resolve(ManagedContainer.ContainerActivator activator);

    RegistrationBase createWithContainer(RegistrationContainer container);

    boolean isSingleton();

    Class<?> getServiceType();
}
