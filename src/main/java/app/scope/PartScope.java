package app.scope;

/**
 * The scope of the parts built for one calculator screen.
 */
public final class PartScope {
    private PartScope() {
    }

    /**
     * Finds the part or service of the scope that is registered for a class; also the screen's registry of parts
     * by class (wiring.LookupFactory.Lookup).
     */
    public interface Lookup extends wiring.LookupFactory.Lookup {
        <T> T find(Class<T> type);
    }
}
