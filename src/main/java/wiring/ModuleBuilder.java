package wiring;

import android.view.View;

import java.util.ArrayList;

import app.ads.views.ViewNodeBase;
import app.container.ManagedContainer;
import app.parts2.ActionBinder;
import app.parts2.FlagSource;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.parts2.PartFactory;
import app.parts2.PartObserver;
import app.parts2.PartSession;
import app.presenter.Presenter;
import config.ConfigBinding;
import layout.BaseLayout;
import layout.LayoutElement;
import layout.SizeF2;

/**
 * The part list of a screen (see BindingModule): which layout parts it has, the Part model each
 * is attached to, the observers told about each, and the layout factory that arranges them.
 * build turns the list into the views of a root node.
 */
public final class ModuleBuilder implements Presenter {
    public final Class<?> defaultPartClass;
    public final ArrayList<BindingBuilder> bindings = new ArrayList<>();
    public Class<?> layoutFactory;

    public ModuleBuilder(Class<?> defaultPartClass) {
        this.defaultPartClass = defaultPartClass;
    }

    /** Adds a part; the returned binding takes its part class and dependencies. */
    public BindingBuilder add(Class<?> layoutClass) {
        BindingBuilder binding = new BindingBuilder(layoutClass);
        this.bindings.add(binding);
        return binding;
    }

    /**
     * Creates every bound part from the screen container, lets the layout factory arrange them
     * under root, attaches each part to its Part model and hands it to its observers, then adds
     * the views to root's view and lays them out again whenever root's size changes. The flags
     * (set for landscape) are registered in the container for the screen configuration, and the
     * application's ConfigBinding (DependencyBindings) registers the screen's services in it first.
     */
    public LookupFactory build(ViewNodeBase root, ManagedContainer container, FlagSource flags) {
        if (container.parent != null) {
            ((ConfigBinding) container.parent.activator.resolveUnregistered(ConfigBinding.class)).configure(container);
        }
        container.beginRegistration(FlagSource.class).registerInstance(flags);
        LookupFactory scope = new LookupFactory(container);
        for (BindingBuilder binding : this.bindings) {
            scope.addPart(binding.layoutClass);
        }
        PartFactory factory = (PartFactory) scope.resolve(this.layoutFactory);
        PartSession partSession = factory.create(root, scope.lookup);
        scope.partSession = partSession;

        for (BindingBuilder binding : this.bindings) {
            LayoutPart layoutPart = scope.parts.get(binding.layoutClass);
            Class<?> partClass = binding.partClass != null ? binding.partClass : this.defaultPartClass;
            layoutPart.attach(scope.session, (Part<?>) scope.resolve(partClass));
            final ArrayList<PartObserver> observers = new ArrayList<>();
            for (Class<?> dependency : binding.dependencies) {
                observers.add((PartObserver) scope.resolve(dependency));
            }
            for (PartObserver observer : observers) {
                observer.onPartChanged(layoutPart);
            }
            // A part made of inner parts reports each of them to the same observers.
            if (layoutPart instanceof ActionBinder) {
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

        // The root layout's view is root itself: attaching adds every part's view to it.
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
                }
            });
        }
    }
}
