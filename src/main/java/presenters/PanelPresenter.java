package presenters;

import android.content.res.Configuration;

import app.calculator.CalculatorView;
import app.parts2.ClickType;
import app.theme2.ThemeImageKey;
import com.zenrolio.foundation.android.FoundationApplication;
import core.Action;
import actions.Consumer;
import layout.Container;
import layout.Host;
import layout.LayoutElement;
import layout.Point2;
import layout.SizeF2;
import layout.Updatable;
import layout.View2;
import layout.ViewItem;
import layout.Visibility;
import panels.PanelHost;
import screens.Screen;
import swipe.SwipeHandler;
import swipe.SwipeTarget;

/**
 * A panel that slides over the calculator screen (the history panel). Its content {@code view} is
 * built by the subclass with the screen's view factory and is laid out at its position plus offset
 * on update(). close() hides it and tells onClose why.
 */
public abstract class PanelPresenter implements Updatable, PanelHost, SwipeTarget, SwipeHandler, Screen {
    public final CalculatorView calculatorView;
    public final CalculatorView renderFactory;
    public final boolean landscape;
    /** The panel's content; set once it is built, before the panel is shown. */
    public Container view;
    public Point2 offset = Point2.ZERO;
    /** True only while the panel is being shown with an animation. */
    public boolean animated;
    /** Told how the panel was closed; set by whoever shows the panel. */
    public Consumer<ClickType> onClose;
    /** Set once a swipe has settled the panel where it already was (collapsed): closing need not slide it. */
    public boolean swipeDone;

    public PanelPresenter(CalculatorView viewBuilder) {
        this.calculatorView = viewBuilder;
        this.renderFactory = viewBuilder;
        this.landscape = FoundationApplication.getInstance().currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** An image button of the given pair whose clicks run action. */
    public final ViewItem createButton(Action action, ThemeImageKey key) {
        Host button = renderFactory.createStateImageView(key);
        button.getClickEvent().addHandler(action);
        return new ViewItem(button, key.name);
    }

    public void close(ClickType clickType) {
        view.setVisibility(Visibility.GONE);
        if (onClose != null) {
            onClose.accept(clickType);
        }
    }

    public final void setOffset(Point2 offset) {
        this.offset = offset;
    }

    // Drag and swipe of the panel (see swipe.SwipeController); drags are confirmed through SwipeHandler
    public abstract void resetState();

    public abstract void initialize();

    public abstract void resetPosition();

    public abstract boolean isLandscape();

    @Override
    public void update() {
        view.setSize(view.getSize());
        view.place(offset);
    }

    @Override
    public void setVisibility(Visibility mode) {
        view.setVisibility(mode);
    }

    @Override
    public boolean isFlexible() {
        return view.isFlexible();
    }

    @Override
    public View2 getView() {
        return view.getView();
    }

    @Override
    public String getName() {
        return view.getName();
    }

    @Override
    public Point2 getPosition() {
        return view.getPosition();
    }

    @Override
    public void setPosition(Point2 position) {
        view.setPosition(position);
    }

    @Override
    public SizeF2 getSize() {
        return view.getSize();
    }

    @Override
    public void setSize(SizeF2 size) {
        view.setSize(size);
    }

    @Override
    public LayoutElement withSize(float width, float height) {
        view.withSize(width, height);
        return this;
    }

    @Override
    public SizeF2 measure() {
        return view.measure();
    }

    @Override
    public void layout() {
        view.layout();
    }

    @Override
    public void place(Point2 origin) {
        view.place(Point2.add(origin, offset));
    }

    @Override
    public void attachView(View2 owner) {
        view.attachView(owner);
    }
}
