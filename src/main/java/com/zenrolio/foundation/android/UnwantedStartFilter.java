package com.zenrolio.foundation.android;

import android.content.Intent;

/** A whitelist filter written as accept(intent): true lets the start through. */
public interface UnwantedStartFilter extends WhitelistFilter {
    boolean accept(Intent intent);

    @Override
    default boolean matches(Intent intent) {
        return accept(intent);
    }
}
