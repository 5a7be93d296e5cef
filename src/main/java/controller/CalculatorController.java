package controller;

/**
 * Controls the calculator screen that a panel belongs to.
 */
public interface CalculatorController {
}
