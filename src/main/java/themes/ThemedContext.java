package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context that inflates views with the given theme. */
public final class ThemedContext extends ContextThemeWrapper {

    public ThemedContext(Context base, int theme) {
        super(base, theme);
    }
}
