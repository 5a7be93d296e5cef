/*
 * A stateless singleton over the platform BackEvent API: a builds an event from touch position,
 * progress and swipe edge, and the other methods read those values back, which BackEventCompat
 * uses to copy an event. Each reader rejects a null event through the Kotlin null check.
 */
package androidx.activity;

import android.window.BackEvent;

public final class a_2 {
  public static final a_2 INSTANCE = new a_2();

  public final BackEvent a(float touchX, float touchY, float progress, int swipeEdge) {
    return new BackEvent(touchX, touchY, progress, swipeEdge);
  }

  public final float b(BackEvent backEvent) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    return backEvent.getProgress();
  }

  public final int c(BackEvent backEvent) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    return backEvent.getSwipeEdge();
  }

  public final float d(BackEvent backEvent) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    return backEvent.getTouchX();
  }

  public final float e(BackEvent backEvent) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    return backEvent.getTouchY();
  }
}
