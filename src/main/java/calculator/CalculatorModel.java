package calculator;

/**
 * The calculator a history panel belongs to.
 */
public interface CalculatorModel {
}
