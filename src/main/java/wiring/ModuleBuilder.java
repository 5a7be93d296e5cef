package wiring;

import java.util.ArrayList;
import java.util.List;

import app.presenter.Presenter;

/** The parts a calculator screen is built from, in order, with the layout factory that arranges them. */
public final class ModuleBuilder implements Presenter {

    public final Class<?> rootPart;
    public final List<BindingBuilder> bindings = new ArrayList<>();
    public Class<?> layoutFactory;

    public ModuleBuilder(Class<?> rootPart) {
        this.rootPart = rootPart;
    }

    /** Adds a part and returns it, so its part class and dependencies can be set. */
    public BindingBuilder add(Class<?> type) {
        BindingBuilder binding = new BindingBuilder(type);
        bindings.add(binding);
        return binding;
    }
}
