package reactive;

import java.util.ArrayList;
import java.util.List;

/**
 * A stream of values of a view (e.g. its touch events): {@code listeners} receive each value. The
 * hook switches the view's listener on (it receives true).
 */
public class Emitter<T> {
    public final List<Consumer<T>> listeners = new ArrayList<>();
    public final functions.Consumer<Boolean> onActivate;

    public Emitter(functions.Consumer<Boolean> onActivate) {
        this.onActivate = onActivate;
    }
}
