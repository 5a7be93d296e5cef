/*
 * A one-argument function that ignores the Resources it receives and always answers true, shared
 * through INSTANCE; a null argument fails the Kotlin null check.
 */
package androidx.activity;

import android.content.res.Resources;

public final class a0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final a0_2 INSTANCE = new a0_2(1);

  @Override
  public final Object invoke(Object resources) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Resources) resources, "<anonymous parameter 0>");
    return true;
  }

  public a0_2(int arity) {
    super(arity);
  }
}
