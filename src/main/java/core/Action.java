package core;

/**
 * A named parameterless callback, run through Invoke; the top of the chain of Action classes of the other
 * packages (app.functional, delegates, functional ... core), which are the same type under other names. It can be posted as a
 * Runnable.
 */
public abstract class Action implements Runnable {
    private final String name;

    public Action() {
        this(null);
    }

    public Action(String name) {
        this.name = name;
    }

    public abstract void Invoke();

    @Override
    public void run() {
        Invoke();
    }

    public String getName() {
        return name != null ? name : getClass().getSimpleName();
    }
}
