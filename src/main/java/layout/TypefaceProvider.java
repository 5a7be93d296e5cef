/*
 * Supplies an Android Typeface for text rendering.
 */
package layout;

import android.graphics.Typeface;

public interface TypefaceProvider {
	Typeface getTypeface();
}
