package helpers;

import app.container.ManagedContainer;

/**
 * Container registration helpers.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /**
     * Registers two services, each with its concrete class: firstService as firstConcrete and
     * secondService as secondConcrete.
     */
    public static void registerPairs(ManagedContainer container, Class<?> firstService, Class<?> firstConcrete,
            Class<?> secondService, Class<?> secondConcrete) {
        container.beginRegistration(firstService).registerConcrete(firstConcrete);
        container.beginRegistration(secondService).registerConcrete(secondConcrete);
    }

    /** The analytics name of a decimal separator mode (see separator.PlanIndex): "Point" or "Comma". */
    public static String describeSeparator(int mode) {
        return separator.PlanIndex.getName(mode);
    }
}
