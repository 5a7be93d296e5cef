/*
 * Concrete decimal entry presenter that hands its container provider and lifecycle context to the
 * base class and adds no behavior of its own.
 */
package app.modules;

import app.calc.entry.DecimalEntryPresenterBase;
import app.lifecycle3.LifecycleContext;

import provider.ContainerProvider;

public final class DefaultModule extends DecimalEntryPresenterBase {
    public DefaultModule(ContainerProvider containerProvider, LifecycleContext lifecycleContext) {
        super(containerProvider, lifecycleContext);
    }

    /**
     * Left empty, so creating the view model triggers nothing beyond the base class.
     */
    @Override // app.calc.entry.DecimalEntryPresenterBase
    public final void onViewModelCreated() {
    }
}
