/*
 * Accepts an action to run once the calculator model is ready.
 */
package app.calculator3;

import calculator.PresenterApplyAction;

public interface ModelReadyNotifier {
    void whenReady(PresenterApplyAction applyAction);
}
