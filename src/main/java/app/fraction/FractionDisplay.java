/*
 * Wraps a FractionStrings value for display. It strips a leading '-' from the whole, numerator and
 * denominator and reports the sign once through getSign2. Value queries such as getValue, isEmpty
 * and isError are delegated to the wrapped fraction, and both text forms are assembled by
 * joinFraction.
 */
package app.fraction;

import common.Checks;
import numbers.BigNumber;

public final class FractionDisplay implements DisplayFraction, FractionStrings {
    public final FractionStrings fraction;

    static {
        new FractionDisplay(new WholeFraction());
    }

    public FractionDisplay(final FractionStrings fraction) {
        Checks.checkNotNull(fraction);
        this.fraction = fraction;
    }

    /**
     * Joins parts as "whole numerator/denominator": ("1","3","4") gives "1 3/4" and ("5","","")
     * gives "5". A numerator of "0" gets no "/denominator", and all-empty parts give "0".
     */
    public static String joinFraction(final String wholePart, final String numeratorPart, final String denominatorPart) {
        final StringBuilder fString = new StringBuilder();
        if (!wholePart.isEmpty()) {
            fString.append(wholePart);
        }
        if (!numeratorPart.isEmpty()) {
            // A lone sign stays against the numerator: "-3/4".
            if (fString.length() > 0 && !"-".equals(wholePart)) {
                fString.append(' ');
            }
            fString.append(numeratorPart);
        }
        if (!("0".equals(numeratorPart)) && !numeratorPart.isEmpty() && !denominatorPart.isEmpty()) {
            fString.append("/");
            fString.append(denominatorPart);
        }
        return fString.length() == 0 ? "0" : fString.toString();
    }

    @Override
    public final NumericValue copy() {
        return new FractionDisplay(((FractionStrings) fraction.copy()));
    }

    @Override
    public boolean isDecimal() {
        return fraction.isDecimal();
    }

    @Override
    public final boolean isFraction() {
        return true;
    }

    final public BigNumber getValue() {
        return this.fraction.getValue();
    }

    @Override
    public boolean isEmpty() {
        return fraction.isEmpty();
    }

    public final String getSign2() {
        if (fraction.isError()) return "";
        // A numerator counts as negative only when it is longer than the lone character "-", as in
        // "-3".
        return (fraction.getWhole().length() > 0 && fraction.getWhole().charAt(0) == '-') ||
                fraction.getNumerator().length() > 1 && fraction.getNumerator().charAt(0) == '-' ? "-" : "";
    }

    public final boolean isNegativeZero() {
        return fraction.isNegativeZero();
    }

    public final String getSign() {
        return fraction.getSign();
    }

    public final boolean isError() {
        return fraction.isError();
    }

    public final String getWhole() {
        if (fraction.isError()) return "";
        if (fraction.isEmpty()) {
            return "0";
        } else {
            final String number = this.fraction.getWhole();
            return number.replaceFirst("^-", "");
        }
    }

    final public String getDenominator() {
        // Errors show empty parts, and toText and toString print FractionOperation.ERROR_TEXT
        // instead.
        return fraction.isError() ? "" : this.fraction.getDenominator().replaceFirst("^-", "");
    }

    final public String getNumerator() {
        return fraction.isError() ? "" : this.fraction.getNumerator().replaceFirst("^-", "");
    }

    final public String toText() {
        return fraction.isError() ? FractionOperation.ERROR_TEXT : joinFraction(getWhole(), getNumerator(), getDenominator());
    }

    final public String toString() {
        // A negative fraction with no whole part passes "-" as the whole. So whole "", numerator
        // "-3", denominator "4" prints "-3/4", while toText gives "3/4" because it omits the sign.
        return fraction.isError() ? FractionOperation.ERROR_TEXT : joinFraction(getSign2() + getWhole(), getNumerator(), getDenominator());
    }

    @Override
    public FractionDisplay normalize() {
        return this;
    }
}
