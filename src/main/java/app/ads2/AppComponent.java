/*
 * Dependency component, also a Predicate, that hands out a CalculatorViewFactory and the
 * CalculatorMainActivity.
 */
package app.ads2;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

import layout.Predicate;

import app.calculator4.CalculatorViewFactory;

import app.di.DependencyComponent;

public interface AppComponent extends DependencyComponent, Predicate {
    CalculatorViewFactory getSettings();

    CalculatorMainActivity getMainConfiguration();
}
