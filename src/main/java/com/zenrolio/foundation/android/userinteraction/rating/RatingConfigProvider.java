package com.zenrolio.foundation.android.userinteraction.rating;

/** Implemented by the application to give the rating screen its configuration. */
public interface RatingConfigProvider {
    RatingConfig getRatingConfig();
}
