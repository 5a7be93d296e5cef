/*
 * Contract for a container of parts that can be bound to a state, a change notifier, a click-type
 * consumer and a creation action. Callers can ask whether a part type is present, whether it
 * handles a click type, and whether the container is ready.
 */
package app.parts2;

import delegates.Action;
import delegates.Consumer;
import delegates.Disposer;

import layout.Host;
import layout.Updatable;
import layout.View2;

public interface PartContainer extends PartContext {
    void bind(View2 state, Updatable changeNotifier, Consumer<ClickType> stateMapper, Action stateCreator);

    View2 createState(boolean selfDestruct);

    Disposer createDisposer(Class<?> partType);

    boolean hasPart(Class<?> partType, ClickType clickType);

    View2 getInitialState();

    Host getRoot();

    boolean containsPart(Class<?> partType);

    void clear();

    boolean isReady();

    /** Records that the container's content was shown. */
    void markShown();
}
