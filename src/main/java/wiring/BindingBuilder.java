package wiring;

import java.util.ArrayList;
import java.util.List;

/** One part of a screen layout: its type, the part class it stands for and the services it depends on. */
public final class BindingBuilder {

    public final Class<?> type;
    public Class<?> partClass;
    public final List<Class<?>> dependencies = new ArrayList<>();

    public BindingBuilder(Class<?> type) {
        this.type = type;
    }

    public BindingBuilder dependsOn(Class<?> dependency) {
        dependencies.add(dependency);
        return this;
    }
}
