package vi;

/** A factory of one value, asked for it with a(); NumberCalculatorPreferences supplies its default number with one. */
public interface l_2 {
    Object a();
}
