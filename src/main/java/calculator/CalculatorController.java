package calculator;

/**
 * The calculator screen that a drawer feature belongs to.
 */
public interface CalculatorController {
}
