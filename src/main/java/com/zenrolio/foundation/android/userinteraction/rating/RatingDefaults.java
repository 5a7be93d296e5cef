/*
 * Holds the rating constant NONE (-1) and a shared Companion instance whose constructor ignores
 * its marker argument.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatingDefaults {

  public static final RatingDefaults.Companion defaults = new RatingDefaults.Companion(null);

  public static final int NONE = -1;

  public static final class Companion {
    public Companion(DefaultConstructorMarker $constructor_marker) {
    }
  }
}
