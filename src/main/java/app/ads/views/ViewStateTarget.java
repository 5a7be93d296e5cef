package app.ads.views;

import java.lang.ref.WeakReference;

import layout.ListView2;
import layout.StyleKey;

/**
 * Binds a divider style key and divider height to a list view held weakly.
 */
public final class ViewStateTarget extends ControllerComponent {
    public final WeakReference<ListView2> viewRef;
    public StyleKey dividerKey;

    public int dividerHeight;

    public ViewStateTarget(ThemedDrawableFactory resources, ListView2 listView) {
        super(resources);
        this.viewRef = new WeakReference<>(listView);
    }

    @Override
    public final void update() {
        ListView2 view = this.viewRef.get();
        // A collected list view means there is nothing left to update.
        if (view != null) {
            view.setDivider(dividerKey);
            view.setDividerHeight(dividerHeight);
        }
    }
}
