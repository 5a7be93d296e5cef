package wiring;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import app.ads.views.ViewNodeBase;
import app.calculator4.CalculatorViewFactory;
import app.container.ManagedContainer;
import app.parts2.ActionBinder;
import app.parts2.FlagSource;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.parts2.PartFactory;
import app.parts2.PartLocator;
import app.parts2.PartObserver;
import app.parts2.PartSession;
import app.parts2.Registry;
import app.scope.PartScope;
import app.session.Session;
import config.ConfigBinding;
import layout.BaseLayout;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.SizeF2;

/**
 * Builds a screen's part list (a ModuleBuilder, see BindingModule) into views and keeps the
 * result: each bound part, keyed by the class it was bound under, the session they are attached
 * to and the screen's PartSession. Instances come once from a "Binding" child of the screen's
 * container, where this scope is the PartLocator, and are kept, so a part and its services are
 * shared by every lookup.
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

    /**
     * Creates every part of the module from the screen container, lets the module's layout
     * factory arrange them under root, attaches each part to its Part model and hands it to its
     * observers, then adds the views to root's view and lays them out again whenever root's size
     * changes. The application's ConfigBinding (DependencyBindings) first registers the screen's
     * services in the container, and the flags (set for landscape) are registered for the
     * screen configuration.
     */
    public static LookupFactory build(ModuleBuilder module, ViewNodeBase root, ManagedContainer container, FlagSource flags) {
        if (container.parent != null) {
            ((ConfigBinding) container.parent.activator.resolveUnregistered(ConfigBinding.class)).configure(container);
        }
        container.beginRegistration(FlagSource.class).registerInstance(flags);
        container.beginRegistration(layout.Predicate.class).registerInstance(flags::isSet);
        // The overlay panels (history, help, menus) go in a layer over the screen's views.
        container.beginRegistration(app.ads.views.ViewNodeBase.class).registerInstance(root);
        container.beginRegistration(app.parts2.PartContainer.class).registerConcrete(app.parts2.ScreenPartContainer.class);
        container.beginRegistration(app.parts2.PartContext.class).registerAs(app.parts2.PartContainer.class);
        container.beginRegistration(historypanel.Panel.class).registerAs(historypanel.DrawerController.class);
        // The parts draw with the application's CalculatorViewFactory unless the screen has its own.
        if (container.findRegistration(RenderFactory.class) == null) {
            container.beginRegistration(RenderFactory.class).registerAs(CalculatorViewFactory.class);
        }
        // The parts' layouts come from the screen's view factory.
        container.beginRegistration(layout.ViewFactory.class).registerConcrete(app.ads.views.LayoutFactory.class);
        container.beginRegistration(app.calculator.CalculatorView.class).registerAs(CalculatorViewFactory.class);
        LookupFactory scope = new LookupFactory(container);
        container.beginRegistration(app.parts2.PartLocator.class).registerInstance(scope.lookup);
        for (BindingBuilder binding : module.bindings) {
            scope.parts.put(binding.type, (LayoutPart) scope.resolve(binding.type));
        }
        PartFactory factory = (PartFactory) scope.resolve(module.layoutFactory);
        PartSession partSession = factory.create(root, scope.lookup);
        scope.partSession = partSession;

        for (BindingBuilder binding : module.bindings) {
            LayoutPart layoutPart = scope.parts.get(binding.type);
            Class<?> partClass = binding.partClass != null ? binding.partClass : module.rootPart;
            layoutPart.bind(scope.session, (Part<?>) scope.resolve(partClass));
            final ArrayList<PartObserver> observers = new ArrayList<>();
            for (Class<?> dependency : binding.dependencies) {
                observers.add((PartObserver) scope.resolve(dependency));
            }
            // A part made of inner parts reports each of them (not itself) to the same observers.
            if (!(layoutPart instanceof ActionBinder)) {
                for (PartObserver observer : observers) {
                    observer.onPartChanged(layoutPart);
                }
            } else {
                ((ActionBinder) layoutPart).bind(scope.session, new PartObserver() {
                    @Override
                    public void onPartChanged(LayoutPart part) {
                        for (PartObserver observer : observers) {
                            observer.onPartChanged(part);
                        }
                    }
                });
            }
        }

        // The commands the parts queued on the session (PreLayout) run when their view is clicked.
        for (app.session.PendingViewAction pending : scope.session.actions) {
            pending.view.getClickEvent().addChild(new app.session.ActionRunner(((app.task.Task) pending.action)::run));
        }

        // The root layout's view is root itself: attaching adds every part's view to it. The
        // session places the display parts only after that, as they attach as they are placed.
        partSession.getLayout().attachView(null);
        partSession.start();
        View view = (View) root.getValue();
        RootLayoutListener listener = new RootLayoutListener(partSession);
        view.addOnLayoutChangeListener(listener);
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            listener.onLayoutChange(view, view.getLeft(), view.getTop(), view.getRight(), view.getBottom(), 0, 0, 0, 0);
        }
        return scope;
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

    @Override
    public <TPart extends LayoutPart> TPart locate(Class<TPart> partType) {
        LayoutPart part = this.parts.get(partType);
        return part == null ? null : partType.cast(part);
    }

    /** The parts by their bound class; get answers null for a class that is not bound. */
    public interface Lookup extends Registry<Class<?>, Object> {
    }

    /** The lookup handed to the layout factories and their sessions. */
    public final class PartLookup implements Lookup, PartScope.Lookup, app.parts2.PartLocator {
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

        /** The bound part of that type, or null when the screen has none. */
        @Override
        public <TPart extends LayoutPart> TPart locate(Class<TPart> partType) {
            return partType.cast(parts.get(partType));
        }
    }

    /** Fits the screen's layout to the root view each time the root view's size changes. */
    public static final class RootLayoutListener implements View.OnLayoutChangeListener {
        public final PartSession session;
        public int width = -1;
        public int height = -1;

        public RootLayoutListener(PartSession session) {
            this.session = session;
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int newWidth = right - left;
            int newHeight = bottom - top;
            if (newWidth == this.width && newHeight == this.height) {
                return;
            }
            this.width = newWidth;
            this.height = newHeight;
            // Placing the parts sets their layout params, which must not happen inside this
            // layout pass.
            view.post(new Runnable() {
                @Override
                public void run() {
                    LayoutElement layout = session.getLayout();
                    layout.setSize(new SizeF2(width, height));
                    BaseLayout.layoutSelf(layout);
                    session.update();
                }
            });
        }
    }
}
