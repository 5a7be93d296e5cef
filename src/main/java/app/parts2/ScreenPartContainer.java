package app.parts2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.views.ViewNodeBase;
import delegates.Disposer;
import layout.Host;
import layout.RenderFactory;
import layout.Updatable;
import layout.View2;

/**
 * The overlay panels of the calculator screen (history, help, result menus, the drawer's
 * promotion): a layer over the screen's views that holds, by class, each panel shown on it with
 * its close callback, and runs the close handlers when it closes.
 */
public final class ScreenPartContainer implements PartContainer {
    public final RenderFactory factory;
    public final ViewNodeBase screen;
    public final Map<Class<?>, Object> shown = new HashMap<>();
    public final Map<Class<?>, actions.Consumer<ClickType>> closeCallbacks = new HashMap<>();
    public final Map<Class<?>, List<actions.Action>> closeHandlers = new HashMap<>();
    /** The layers (createState) of shown panels that were put over the screen for them. */
    public final Map<Class<?>, View2> layers = new HashMap<>();
    public Host root;
    public boolean shownOnce;

    public ScreenPartContainer(RenderFactory factory, ViewNodeBase screen) {
        this.factory = factory;
        this.screen = screen;
    }

    @Override
    public boolean isShown(Class<?> partType) {
        return shown.containsKey(partType);
    }

    @Override
    public void prepare() {
        getRoot();
    }

    @Override
    public void show(View2 root, Object panel, actions.Consumer<ClickType> onClose, actions.Action onLayout) {
        shown.put(panel.getClass(), panel);
        closeCallbacks.put(panel.getClass(), onClose);
        // A panel on a layer of its own (the help) covers the screen until it closes, and its own
        // close (past the last page) closes it here.
        if (root != this.root) {
            screen.addChild(root);
            root.setRect(layout.Point2.ZERO, screen.getMinSize());
            layers.put(panel.getClass(), root);
        }
        if (panel instanceof panels.OverlayPanel && ((panels.OverlayPanel) panel).onClose == null) {
            ((panels.OverlayPanel) panel).onClose = clickType -> close(panel.getClass(), clickType);
        }
        onLayout.Invoke();
        // A sliding panel measures its full height and starts collapsed; one shown by a drag
        // (animated) follows the drag, any other opens at full height at once.
        if (panel instanceof presenters.PanelPresenter) {
            presenters.PanelPresenter sliding = (presenters.PanelPresenter) panel;
            sliding.initialize();
            if (!sliding.animated) {
                sliding.resetPosition();
            }
        }
    }

    @Override
    public void close(Class<?> partType, ClickType clickType) {
        Object panel = shown.remove(partType);
        if (panel == null) {
            return;
        }
        actions.Consumer<ClickType> onClose = closeCallbacks.remove(partType);
        // A sliding panel first slides shut (open() records the comments count and collapses it),
        // unless a swipe already left it collapsed.
        if (panel instanceof presenters.PanelPresenter && !((presenters.PanelPresenter) panel).swipeDone) {
            ((presenters.PanelPresenter) panel).open(new panels.PanelHost.Callback() {
                @Override
                public void Invoke() {
                    closed(partType, panel, onClose, clickType);
                }
            });
        } else {
            closed(partType, panel, onClose, clickType);
        }
    }

    private void closed(Class<?> partType, Object panel, actions.Consumer<ClickType> onClose, ClickType clickType) {
        // The closed panel leaves the screen, whoever closes it (toggle, outside click, swipe).
        if (panel instanceof layout.LayoutElement) {
            ((layout.LayoutElement) panel).setVisibility(layout.Visibility.GONE);
        }
        View2 layer = layers.remove(partType);
        if (layer != null) {
            layer.removeSelf();
        }
        if (onClose != null) {
            onClose.accept(clickType);
        }
        List<actions.Action> handlers = closeHandlers.get(partType);
        if (handlers != null) {
            for (actions.Action handler : new ArrayList<>(handlers)) {
                handler.Invoke();
            }
        }
    }

    @Override
    public CloseEvent getCloseEvent(Class<?> partType) {
        return handler -> closeHandlers.computeIfAbsent(partType, type -> new ArrayList<>()).add(handler);
    }

    @Override
    public void bind(View2 state, Updatable changeNotifier, delegates.Consumer<ClickType> stateMapper, delegates.Action stateCreator) {
        getRoot().addChild(state);
        stateCreator.Invoke();
    }

    /** A new transparent layer for a panel, which attaches it to the overlay itself (attachView). */
    @Override
    public View2 createState(boolean selfDestruct) {
        Host state = factory.createDraggableView();
        return state;
    }

    /** Dispatching the disposer closes the panel of that class. */
    @Override
    public Disposer createDisposer(Class<?> partType) {
        Disposer disposer = new Disposer();
        disposer.addHandler(new core.Action() {
            @Override
            public void Invoke() {
                close(partType, ClickType.OUTSIDE_CLICK);
            }
        });
        return disposer;
    }

    @Override
    public boolean hasPart(Class<?> partType, ClickType clickType) {
        return shown.containsKey(partType);
    }

    /** The screen's own views, under the overlay. */
    @Override
    public View2 getInitialState() {
        return screen;
    }

    @Override
    public Host getRoot() {
        if (root == null) {
            root = factory.createDraggableView();
            screen.addChild(root);
        }
        return root;
    }

    @Override
    public boolean containsPart(Class<?> partType) {
        return shown.containsKey(partType);
    }

    @Override
    public void clear() {
        for (Class<?> partType : new ArrayList<>(shown.keySet())) {
            close(partType, ClickType.OUTSIDE_CLICK);
        }
    }

    @Override
    public boolean isReady() {
        return screen != null;
    }

    @Override
    public void markShown() {
        shownOnce = true;
    }
}
