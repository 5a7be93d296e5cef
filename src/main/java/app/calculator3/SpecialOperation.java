/*
 * Special calculator operations, each with a fixed integer code from 0 for None to 8 for TaxPlus.
 */
package app.calculator3;

public enum SpecialOperation {
    None(0),
    PercentageAddSubtract(1),
    Squared(2),
    SquareRoot(3),
    Reciprocal(4),
    PercentageOf(5),
    DecimalEquivalent(6),
    TaxMinus(7),
    TaxPlus(8);

    public final int code;

    private SpecialOperation(int code) {
        this.code = code;
    }
}
