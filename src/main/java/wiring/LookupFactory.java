package wiring;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import app.container.ManagedContainer;
import app.parts2.LayoutPart;
import app.parts2.PartLocator;
import app.parts2.PartSession;
import app.parts2.Registry;
import app.scope.PartScope;
import app.session.Session;

/**
 * The parts of one built calculator screen: each bound part, keyed by the class it was bound
 * under, the session they are attached to and the screen's PartSession. Instances come once from
 * a "Binding" child of the screen's container, where this scope is the PartLocator, and are kept,
 * so a part and its services are shared by every lookup.
 */
public final class LookupFactory implements PartLocator {
    public final ManagedContainer container;
    public final ManagedContainer bindingContainer;
    public final Session session = new Session();
    public final LinkedHashMap<Class<?>, LayoutPart> parts = new LinkedHashMap<>();
    public final HashMap<Class<?>, Object> instances = new HashMap<>();
    public final PartLookup lookup = new PartLookup();
    public PartSession partSession;

    public LookupFactory(ManagedContainer container) {
        this.container = container;
        this.bindingContainer = container.activator.createChild("Binding");
        this.bindingContainer.beginRegistration(PartLocator.class).registerInstance(this);
        this.bindingContainer.beginRegistration(LookupFactory.class).registerInstance(this);
    }

    /** The container's instance for the type, created on the first request. */
    public Object resolve(Class<?> type) {
        Object instance = this.instances.get(type);
        if (instance == null) {
            instance = this.bindingContainer.activator.resolveUnregistered(type);
            this.instances.put(type, instance);
        }
        return instance;
    }

    public void addPart(Class<?> boundClass) {
        this.parts.put(boundClass, (LayoutPart) resolve(boundClass));
    }

    @Override
    public <TPart extends LayoutPart> TPart locate(Class<TPart> partType) {
        LayoutPart part = this.parts.get(partType);
        return part == null ? null : partType.cast(part);
    }

    /** The parts by their bound class; get answers null for a class that is not bound. */
    public interface Lookup extends Registry<Class<?>, Object> {
    }

    /** The lookup handed to the layout factories and their sessions. */
    public final class PartLookup implements Lookup, PartScope.Lookup {
        @Override
        public Object get(Class<?> key) {
            return parts.get(key);
        }

        @Override
        public Set keys() {
            return parts.keySet();
        }

        @Override
        public <T> T find(Class<T> type) {
            LayoutPart part = parts.get(type);
            if (part == null) {
                throw new IllegalStateException("Part " + type.getName() + " is not bound in this screen's module.");
            }
            return type.cast(part);
        }
    }
}
