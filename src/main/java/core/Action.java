package core;

/**
 * A named parameterless callback (see functions.Action).
 */
public abstract class Action extends functions.Action {
    private final String name;

    public Action() {
        this(null);
    }

    public Action(String name) {
        this.name = name;
    }

    public String getName() {
        return name != null ? name : getClass().getSimpleName();
    }
}
