package numberformat;

import app.calculator2.CalculatorApi;
import app.calculator2.CalculatorConfig;

/** The number format the calculator currently uses. */
public final class FormatProvider {

    private FormatProvider() {
    }

    public static CalculatorApi get() {
        return CalculatorConfig.getCalculator();
    }
}
