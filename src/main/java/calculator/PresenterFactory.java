/*
 * Resolver that answers a CalculatorView request with a new CalculatorViewModel, built from seven
 * services looked up in the container.
 */
package calculator;

import container.Resolver;

import app.container.ManagedContainer;
import app.container.ScopedContainerHandle;

import app.calculator3.CalculatorModel;

import app.calreto.IdleTaskQueue;

import app.grandtotal.GrandTotalIndicatorSetting;

import app.tax.TaxRateRepository;

import services.CalculatorService;

import settings.decimal.DecimalSettingRepository;

public final class PresenterFactory implements Resolver<CalculatorView> {
    public CalculatorView createInstance(ManagedContainer.ContainerActivator containerActivator) {
        // Each get resolves by class, and the order must match CalculatorViewModel's constructor;
        // every call makes a fresh view model rather than reusing one.
        return new CalculatorViewModel(containerActivator.get(CalculatorModel.class), containerActivator.get(CalculatorService.class), containerActivator.get(IdleTaskQueue.class), containerActivator.get(ScopedContainerHandle.class), containerActivator.get(GrandTotalIndicatorSetting.class), containerActivator.get(TaxRateRepository.class), containerActivator.get(DecimalSettingRepository.class));
    }
}
