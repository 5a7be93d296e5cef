package numbers;

import java.math.BigDecimal;

/** A decimal magnitude compared against the display limits. */
public class DecimalValue extends BigNumber {

    public static final DecimalValue ZERO = new DecimalValue(BigDecimal.ZERO);

    public DecimalValue(BigDecimal value) {
        super(value);
    }
}
