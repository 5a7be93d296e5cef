/*
 * Holds a back gesture's touch position, progress and swipe edge as plain final fields, given
 * directly or copied from a platform BackEvent through the a_2 accessors; toString prints all four
 * values.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompat {
  public final float progress;
  public final int swipeEdge;
  public final float touchX;
  public final float touchY;

  static {
    new Companion(null);
  }

  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
  }

  public BackEventCompat(float touchX, float touchY, float progress, int swipeEdge) {
    this.touchX = touchX;
    this.touchY = touchY;
    this.progress = progress;
    this.swipeEdge = swipeEdge;
  }

  /**
   * The accessors map to the delegated constructor's order as d to touchX, e to touchY, b to
   * progress and c to swipeEdge.
   */
  public BackEventCompat(BackEvent backEvent) {
    this(a_2.INSTANCE.d(backEvent),
            a_2.INSTANCE.e(backEvent),
            a_2.INSTANCE.b(backEvent),
            a_2.INSTANCE.c(backEvent));
  }

  @Override
  public final String toString() {
    return "BackEventCompat{touchX=" + this.touchX
            + ", touchY=" + this.touchY
            + ", progress=" + this.progress
            + ", swipeEdge=" + this.swipeEdge
            + "}";
  }
}
