package calculator;

/**
 * The calculator a history panel belongs to: the calculator view model under the name the panel code uses.
 */
public interface CalculatorModel extends CalculatorView {
}
