/*
 * Wraps an Android Context without changing its behavior, and carries one static language tag that
 * every instance shares.
 */
package app.context2;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContext extends ContextWrapper {
    public static String languageTag;

    public AppContext(Context baseContext) {
        super(baseContext);
    }
}
