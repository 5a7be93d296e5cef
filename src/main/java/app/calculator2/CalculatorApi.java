package app.calculator2;

import numeric.Decimal;

/**
 * The limits of the calculator's numbers: at most 12 digits per part, and decimal magnitudes
 * between 1E-11 and 1E12 (see CalculatorConfig).
 */
public interface CalculatorApi {
    int maximumDigits = 12;

    Decimal maximumDecimalValue = CalculatorConfig.maxValue;

    Decimal minimumDecimalValue = CalculatorConfig.minValue;
}
