package values;

import numeric.Decimal;

/** The grand total value as the display sees it: only whether it is zero matters there. */
public interface UnitMode {

    UnitMode ZERO = Decimal.ZERO;

    int compareTo(UnitMode other);
}
