package numbers;

import java.math.BigDecimal;

/** A decimal number typed in by the user, such as a tax rate; DEFAULT is zero. */
public class DecimalNumber extends BigNumber {

    public static final DecimalNumber DEFAULT = new DecimalNumber(BigDecimal.ZERO);

    public DecimalNumber(BigDecimal value) {
        super(value);
    }

    public DecimalNumber(String value) {
        super(value);
    }
}
