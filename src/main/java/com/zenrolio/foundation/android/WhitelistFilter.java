package com.zenrolio.foundation.android;

import android.content.Intent;

/** Lets UnwantedStartActivityDetector allow an activity start that matches. */
public interface WhitelistFilter {
    boolean matches(Intent intent);
}
