/*
 * A one-argument function that ignores the Resources it receives and always answers false, shared
 * through INSTANCE; a0_2 is its true counterpart.
 */
package androidx.activity;

import android.content.res.Resources;

public final class b0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final b0_2 INSTANCE = new b0_2(1);

  @Override
  public final Object invoke(Object resources) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Resources) resources, "<anonymous parameter 0>");
    return false;
  }

  public b0_2(int arity) {
    super(arity);
  }
}
