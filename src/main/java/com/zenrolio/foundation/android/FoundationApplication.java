package com.zenrolio.foundation.android;

/** The foundation layer of the application chain: typed access to the running application. */
public abstract class FoundationApplication extends ZenrolioApplication {

    public static FoundationApplication getInstance() {
        return (FoundationApplication) ZenrolioApplication.getInstance();
    }
}
