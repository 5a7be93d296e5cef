/*
 * Base for hosts of the decimal entry screen. ViewModelHost asks newViewModel for its model, and
 * this supplies the CalculatorView registered with ServiceLocator instead of constructing one.
 */
package app.calc.entry;

import app.di.ContainerProvider;
import app.lifecycle3.LifecycleOwner;
import app.locator.ServiceLocator;
import app.viewmodel.ViewModelHost;
import calculator.CalculatorView;

public abstract class DecimalEntryPresenterBase extends ViewModelHost<CalculatorView> implements DecimalEntryView {
    @Override 
    public final CalculatorView newViewModel() {
        return ServiceLocator.getService(CalculatorView.class);
    }

    public DecimalEntryPresenterBase(ContainerProvider container, LifecycleOwner owner) {
        super(container, owner);
    }
}
