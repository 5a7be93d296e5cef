/*
 * Activity base that fetches its view model from the application on each resume and clears it
 * after destroy.
 */
package com.zenrolio.foundation.android;

import calculator.CalculatorView;
import app.calc.entry.DecimalEntryView;
import app.lifecycle3.Component;
import app.lifecycle3.Lifecycle;
import log.Logger;

@SuppressWarnings({"UnknownNullness", "unused", "unchecked"})
public abstract class ViewModelActivity<TViewModelState extends Lifecycle, TViewModel extends Component> extends BaseActivity {

    public final Class<TViewModelState> viewModelStateClass;
    public final Class<TViewModel> viewModelClass;
    public TViewModel viewModel;

    public ViewModelActivity(Logger logger) {
        super(logger);
        // Both classes are fixed here, whatever the type arguments. A mismatch surfaces only when
        // viewModelClass.cast throws ClassCastException in onPreResume.
        viewModelStateClass = (Class<TViewModelState>) (Class) DecimalEntryView.class;
        viewModelClass = (Class<TViewModel>) (Class) CalculatorView.class;
    }

    public final void onPreResume() {
        Component component = application.getViewModel(viewModelStateClass);
        viewModel = viewModelClass.cast(component);
    }

    public final void onPostDestroy() {
        // This runs after super.onDestroy, so the view model stays reachable during destroy.
        viewModel = null;
    }
}
