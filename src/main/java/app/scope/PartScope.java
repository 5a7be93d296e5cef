package app.scope;

/**
 * The scope of the parts built for one calculator screen.
 */
public final class PartScope {
    private PartScope() {
    }

    /** Finds the part or service of the scope that is registered for a class. */
    public interface Lookup extends wiring.LookupFactory.Lookup {
        <T> T find(Class<T> type);
    }
}
