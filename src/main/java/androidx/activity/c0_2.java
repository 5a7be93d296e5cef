/*
 * Holds three ints and a predicate over Resources in final fields set once by the constructor; the
 * constant functions a0_2 and b0_2 fit that predicate type, and the Companion has no members.
 */
package androidx.activity;

import android.content.res.Resources;

public final class c0_2 {
  public static final Companion Companion = new Companion(null);
  public final int a;
  public final kotlin.jvm.functions.Function1<Resources, Boolean> d;
  public final int b;
  public final int c;

  public c0_2(int a, int b, int c, kotlin.jvm.functions.Function1 d, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
  }
}
