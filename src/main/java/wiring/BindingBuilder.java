package wiring;

import java.util.ArrayList;

/**
 * One part binding of a ModuleBuilder: the layout part class, the Part model it is attached to
 * (null for the module's default) and the observers that are told about the built part.
 */
public final class BindingBuilder {
    public final Class<?> layoutClass;
    public Class<?> partClass;
    public final ArrayList<Class<?>> dependencies = new ArrayList<>();

    public BindingBuilder(Class<?> layoutClass) {
        this.layoutClass = layoutClass;
    }

    /** The dependency must resolve to a PartObserver; it is handed the built part. */
    public BindingBuilder dependsOn(Class<?> dependency) {
        this.dependencies.add(dependency);
        return this;
    }
}
