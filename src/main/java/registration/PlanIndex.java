/*
 * Registers two service types in a managed container, each bound to its concrete class, with the
 * first pair registered before the second; register only forwards its arguments to registerPairs.
 */
package registration;

import app.container.ManagedContainer;

/** Registers two service types, each with the concrete class that provides it. */
public final class PlanIndex {

    private PlanIndex() {
    }

    public static void registerPairs(ManagedContainer container, Class<?> firstService, Class<?> firstConcrete,
                                     Class<?> secondService, Class<?> secondConcrete) {
        // Each pair opens its own registration on the container and binds the concrete class to
        // that service type.
        container.beginRegistration(firstService).registerConcrete(firstConcrete);
        container.beginRegistration(secondService).registerConcrete(secondConcrete);
    }

    public static void register(ManagedContainer container, Class<?> firstService, Class<?> firstConcrete,
                                Class<?> secondService, Class<?> secondConcrete) {
        registerPairs(container, firstService, firstConcrete, secondService, secondConcrete);
    }
}
