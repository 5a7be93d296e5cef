package calculator;

/**
 * The source of the numbers a number part shows.
 */
public interface NumberSource extends CalculatorSource {
}
