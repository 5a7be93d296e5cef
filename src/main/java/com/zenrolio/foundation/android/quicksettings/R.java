package com.zenrolio.foundation.android.quicksettings;

public final class R {

    private R() {
    }
}
