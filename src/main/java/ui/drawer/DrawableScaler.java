/*
 * Scales a TextView's left or start icon, declared in its layout attributes, by a float
 * coefficient read from a dimension resource. On API 29 and later the value comes from getFloat;
 * below that it is read into a TypedValue and must be a float. A coefficient of exactly 1 changes
 * nothing. The icon is looked up in the framework attributes and then the app-namespace compat
 * ones, and the first one found wins.
 */
package ui.drawer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.zenrolio.foundation.android.R;


public final class DrawableScaler {

    /**
     * getAttributeResourceValue returns 0 when the attribute is absent or not a resource
     * reference, and the method then returns null.
     */
    public static Drawable findDrawable(Context context, AttributeSet attrs, String namespace, String name) {
        int resId = attrs.getAttributeResourceValue(namespace, name, 0);
        return resId != 0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId) : null;
    }

    public static final void applyIconScale(TextView view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        Context context = view.getContext();
        Resources resources = context.getResources();
        float f = 1.0f;
        int scaleResId = R.dimen.drawer_icons_scale_coefficient;
        if (Build.VERSION.SDK_INT >= 29) {
            f = resources.getFloat(scaleResId);
        } else {
            ThreadLocal<TypedValue> threadLocal = new ThreadLocal<>();
            TypedValue value = threadLocal.get();
            if (value == null) {
                value = new TypedValue();
                threadLocal.set(value);
            }
            // Passing true follows references until a concrete value is reached.
            resources.getValue(scaleResId, value, true);
            // Type 4 is TypedValue.TYPE_FLOAT; any other type fails loudly instead of falling back
            // to 1.
            if (value.type == 4) {
                f = value.getFloat();
            } else {
                throw new Resources.NotFoundException("Resource ID #0x" + Integer.toHexString(scaleResId) + " type #0x" + Integer.toHexString(value.type) + " is not valid");
            }
        }
        if (1.0f == f) {
            return;
        }
        String androidNamespace = "http://schemas.android.com/apk/res/android";
        Drawable drawable = findDrawable(context, attrs, androidNamespace, "drawableLeft");
        if (drawable == null) {
            drawable = findDrawable(context, attrs, androidNamespace, "drawableStart");
            if (drawable == null) {
                drawable = findDrawable(context, attrs, "http://schemas.android.com/apk/res-auto", "drawableLeftCompat");
                if (drawable == null) {
                    drawable = findDrawable(context, attrs, "http://schemas.android.com/apk/res-auto", "drawableStartCompat");
                }
            }
        }
        if (drawable != null) {
            // The bounds are truncated to ints: a 24×24 icon with f = 1.1 gets 26×26 (26.4 cut
            // down), and with 1.5 it gets 36×36.
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * f), (int) (drawable.getIntrinsicHeight() * f));
            // setCompoundDrawables keeps the bounds set above and clears the top, right and bottom
            // drawables.
            view.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
