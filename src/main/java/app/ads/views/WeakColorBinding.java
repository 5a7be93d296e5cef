/*
 * Forwards each resolved colour to an EditableView through setMaxLength. The view is held weakly,
 * so the binding does not keep it alive, and colours that arrive after it is collected are
 * dropped.
 */
package app.ads.views;

import java.lang.ref.WeakReference;

import layout.EditableView;

public final class WeakColorBinding extends ControlUpdater {

    public final WeakReference<EditableView> callbackRef;

    public WeakColorBinding(ThemedDrawableFactory factory, EditableView callback) {
        super(factory);
        callbackRef = new WeakReference<EditableView>(callback);
    }

    @Override
    public final void applyResource(int color) {
        EditableView view = callbackRef.get();
        if (view != null) {
            view.setMaxLength(color);
        }
    }
}
