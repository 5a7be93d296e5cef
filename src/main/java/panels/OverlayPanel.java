package panels;

import app.parts2.ClickType;
import functions.Consumer;
import layout.Container;
import layout.LayoutElement;
import layout.Point2;
import layout.RenderFactory;
import layout.SizeF2;
import layout.Updatable;
import layout.View2;
import layout.Visibility;

/**
 * A panel shown over the screen (e.g. the help pages): its content is {@code root}, which the
 * subclass builds; it is laid out at its position plus offset on update() and hidden on close.
 */
public abstract class OverlayPanel implements Updatable {
    public final RenderFactory renderFactory;
    public Container root;
    public Point2 offset = Point2.ZERO;
    /** Told how the panel was closed; set by whoever shows the panel. */
    public Consumer<ClickType> onClose;

    public OverlayPanel(RenderFactory renderFactory) {
        this.renderFactory = renderFactory;
    }

    /** Shows the panel's first state. */
    public abstract void show();

    public void close(ClickType clickType) {
        root.setVisibility(Visibility.GONE);
        if (onClose != null) {
            onClose.accept(clickType);
        }
    }

    public void setOffset(Point2 offset) {
        this.offset = offset;
    }

    @Override
    public void update() {
        setSize(root.getSize());
        root.place(offset);
    }

    @Override
    public void setVisibility(Visibility mode) {
        root.setVisibility(mode);
    }

    @Override
    public boolean isFlexible() {
        return root.isFlexible();
    }

    @Override
    public View2 getView() {
        return root.getView();
    }

    @Override
    public String getName() {
        return root.getName();
    }

    @Override
    public Point2 getPosition() {
        return root.getPosition();
    }

    @Override
    public void setPosition(Point2 position) {
        root.setPosition(position);
    }

    @Override
    public SizeF2 getSize() {
        return root.getSize();
    }

    @Override
    public void setSize(SizeF2 size) {
        // Laid out before its layer has a size, the content would shrink its parts to nothing for good.
        if (size.width > 0 && size.height > 0) {
            root.setSize(size);
        }
    }

    @Override
    public LayoutElement withSize(float width, float height) {
        root.withSize(width, height);
        return this;
    }

    @Override
    public SizeF2 measure() {
        return root.measure();
    }

    @Override
    public void layout() {
        root.layout();
    }

    @Override
    public void place(Point2 origin) {
        root.place(Point2.add(origin, offset));
    }

    @Override
    public void attachView(View2 owner) {
        root.attachView(owner);
    }
}
