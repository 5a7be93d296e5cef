/*
 * A no-argument function that calls reportFullyDrawn on the stored activity at each invocation and
 * returns null.
 */
package androidx.activity;

public final class e_2 implements kotlin.jvm.functions.Function0 {
  public final ComponentActivity a;

  public e_2(ComponentActivity activity) {
    this.a = activity;
  }

  @Override
  public final Object invoke() {
    ((ComponentActivity) this.a).reportFullyDrawn();
    return null;
  }
}
