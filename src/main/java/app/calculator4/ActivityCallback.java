/*
 * Pairs the main calculator activity with a ConsentManager as an ActivityEventListener; the class
 * body only stores both references.
 */
package app.calculator4;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import consent2.ActivityEventListener;
import consent2.ConsentManager;

public final class ActivityCallback implements ActivityEventListener {

    public final CalculatorMainActivity activity;
    public final ConsentManager callback;

    public ActivityCallback(CalculatorMainActivity activity, ConsentManager callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
