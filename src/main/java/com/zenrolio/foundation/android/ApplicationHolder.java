package com.zenrolio.foundation.android;

import android.app.Application;

/** Static access to the running application object. */
public final class ApplicationHolder {

    private ApplicationHolder() {
    }

    public static Application getApplication() {
        return ZenrolioApplication.getInstance();
    }
}
