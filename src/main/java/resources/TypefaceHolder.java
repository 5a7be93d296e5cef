/*
 * Supplies a fixed Typeface through TypefaceProvider, returning whatever was passed to the
 * constructor, null included.
 */
package resources;

import android.graphics.Typeface;

import layout.TypefaceProvider;

public final class TypefaceHolder implements TypefaceProvider {

    public final Typeface typeface;

    public TypefaceHolder(final Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }
}
