package calculator;

/**
 * The source of the numbers a display part shows.
 */
public interface CalculatorSource {
}
