package adframe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

/**
 * The view group that holds an ad view and the separator line beside it.
 */
public final class AdContainer {
    public static final Logger logger = LibraryLoader.getLogger("AdContainer", LogLevel.Info);

    public final Context context;
    public final ViewGroup parent;
    public final AdContainerStyle style;
    public View adView;
    public View separator;

    public AdContainer(Context context, ViewGroup parent, AdContainerStyle style) {
        this.context = context;
        this.parent = parent;
        this.style = style;
    }

    /**
     * Sets the height of the view in pixels, keeping its other layout parameters.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}
