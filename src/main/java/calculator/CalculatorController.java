package calculator;

/**
 * The calculator screen that a drawer feature belongs to; the drawer hands it on as the panel's CalculatorModel.
 */
public interface CalculatorController extends CalculatorModel {
}
