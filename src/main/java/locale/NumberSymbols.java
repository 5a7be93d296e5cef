/*
 * Carries the useArabicDigits flag, which is false unless it is given to the four-argument
 * constructor.
 */
package locale;

public final class NumberSymbols {

    public boolean useArabicDigits;

    public NumberSymbols(final char decimalSeparator, final char groupingSeparator, final char minusSign) {
    }

    public NumberSymbols(final char decimalSeparator, final char groupingSeparator, final char minusSign, final boolean useArabicDigits) {
        this.useArabicDigits = useArabicDigits;
    }

}
