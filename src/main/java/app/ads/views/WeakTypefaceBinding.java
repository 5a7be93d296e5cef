/*
 * Passes each typeface to an EditableView by wrapping it in a TypefaceHolder for setListener. The
 * view is held through a WeakReference, so once it is garbage collected later typefaces are
 * ignored.
 */
package app.ads.views;

import android.graphics.Typeface;

import java.lang.ref.WeakReference;

import layout.EditableView;
import resources.TypefaceHolder;

public final class WeakTypefaceBinding extends TypefaceCallback {

    public final WeakReference<EditableView> callbackRef;

    public WeakTypefaceBinding(ThemedDrawableFactory factory, EditableView callback) {
        super(factory);
        callbackRef = new WeakReference<EditableView>(callback);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        EditableView view = callbackRef.get();
        if (view != null) {
            view.setListener(new TypefaceHolder(typeface));
        }
    }
}
