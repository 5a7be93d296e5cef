/*
 * Function mapping any property reference to the fixed preference key was_sub_canceled, rejecting
 * null; one shared INSTANCE is used.
 */
package app.purchase4;

public final class WasSubCanceledKey extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final WasSubCanceledKey INSTANCE = new WasSubCanceledKey(1);

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.reflect.KProperty) obj, "it");
        return "was_sub_canceled";
    }

    public WasSubCanceledKey(int arity) {
        super(arity);
    }
}
