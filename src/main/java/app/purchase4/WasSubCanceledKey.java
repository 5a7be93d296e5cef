package app.purchase4;

/**
 * Maps the property to its fixed preference key; changing the key abandons stored values.
 */
public final class WasSubCanceledKey extends ze.m_2 implements ye.l_2 {

    public static final WasSubCanceledKey INSTANCE = new WasSubCanceledKey(1);

    @Override
    public final Object invoke(Object obj) {
        ze.l_2.f((gf.l_2) obj, "it");
        return "was_sub_canceled";
    }

    public WasSubCanceledKey(int arity) {
        super(arity);
    }
}
