/*
 * Scoped node built on the service registration module. When it is given a consumer, it hands that
 * consumer the container scope once, during construction.
 */
package app.modules;

import action.Consumer;

import app.container.ManagedContainer;
import app.scope2.ScopedNode;

public final class StartupTask extends ScopedNode {
    public StartupTask(ServiceRegistrationModule serviceRegistrationModule, Consumer<ManagedContainer> containerConsumer) {
        super(serviceRegistrationModule);
        // A null consumer is allowed and simply skips the callback.
        if (containerConsumer != null) {
            containerConsumer.accept(scope);
        }
    }
}
