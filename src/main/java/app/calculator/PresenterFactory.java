/*
 * Creates a Presenter from a flag source and a managed container.
 */
package app.calculator;

import app.parts2.FlagSource;
import app.container.ManagedContainer;
import app.presenter.Presenter;

public interface PresenterFactory {
    Presenter createPresenter(FlagSource flagSource, ManagedContainer managedContainer);
}
