package adbase;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container an ad banner is placed in, with its look.
 */
public class InHouseConfiguration {
    public final Context context;
    public final FrameLayout container;
    public final BannerConfiguration configuration;

    public InHouseConfiguration(Context context, FrameLayout container, BannerConfiguration configuration) {
        this.context = context;
        this.container = container;
        this.configuration = configuration;
    }
}
