package app.locator;

import com.zenrolio.foundation.android.ZenrolioApplication;

/**
 * Looks services up in the application's container.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(ZenrolioApplication.getInstance().container.resolve(type));
    }
}
