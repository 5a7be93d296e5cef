package app.calculator2;

import numeric.Decimal;

/**
 * The limits of the calculator's numbers: at most 12 digits per part, and decimal magnitudes
 * between 1E-11 and 1E12 (see CalculatorConfig).
 */
public interface CalculatorApi {
    int maximumDigits = 12;

    // RoundedValue.isOutOfRange reads these two crosswise: above minimumDecimalValue (1E12) or
    // below maximumDecimalValue (1E-11) a number is shown in scientific form.
    Decimal maximumDecimalValue = CalculatorConfig.minValue;

    Decimal minimumDecimalValue = CalculatorConfig.maxValue;
}
