/*
 * Resolver that ignores the container activator and returns a new NoOpStore on every
 * createInstance call.
 */
package app.subscription4;

import app.container.ManagedContainer;
import container.Resolver;

public final class StoreFactory implements Resolver<SubscriptionStore> {
	@Override
	public final Object createInstance(ManagedContainer.ContainerActivator containerActivator) {
		return new NoOpStore();
	}
}
