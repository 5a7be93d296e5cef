/*
 * Fills the container scope inherited from the database module base with the view models,
 * lifecycle services, calculator presenter, application state and view model host. Each entry
 * starts with beginRegistration on a service type and is then bound to a resolver, a concrete
 * class, an alias or a fixed instance. The lifecycle context is produced by building a
 * ViewModelModule from the container activator, and LifecycleAware is routed to that same
 * registration.
 */
package app.modules;

import app.calc.entry.DecimalEntryView;
import app.calc.entry.DecimalEntryViewModel;
import app.calc.entry.DecimalEntryViewModelFactory;
import app.container.ManagedContainer;
import app.database.DatabaseModule;
import app.database.DatabaseModuleBase;
import app.editor.FractionEntryViewModel;
import app.editor.ViewModelFactory;
import app.lifecycle3.LifecycleAware;
import app.lifecycle3.LifecycleContext;
import app.viewmodel.ViewModelHostFactory;

import calculator.CalculatorView;
import calculator.CalculatorViewModel;
import calculator.PresenterFactory;

import com.zenrolio.foundation.android.ViewModelModule;

import container.RegistrationBuilder;
import container.Resolver;

import logging.Logger;

import state.ApplicationState;

public final class ServiceRegistrationModule extends DatabaseModuleBase<ViewModelModule> {
    public ServiceRegistrationModule(DatabaseModule databaseModule, ApplicationState applicationState) {
        super(databaseModule);
        // Anonymous resolver that builds a new ViewModelModule from the activator each time it is
        // invoked. It is registered below for LifecycleContext.
        Resolver<LifecycleContext> createLifecycleContext = new Resolver() {
            @Override
            public final Object createInstance(ManagedContainer.ContainerActivator containerActivator) {
                return new ViewModelModule(containerActivator);
            }
        };
        RegistrationBuilder fractionEntryRegistration = scope.beginRegistration(FractionEntryViewModel.class);
        // Reading the static field initializes the class
        int fractionEntryTypeId = FractionEntryViewModel.initialFlag;
        fractionEntryRegistration.registerResolverFor(FractionEntryViewModel.class, new ViewModelFactory());
        RegistrationBuilder decimalEntryRegistration = scope.beginRegistration(DecimalEntryViewModel.class);
        // Same pattern as the fraction entry registration: a static field is read before the
        // factory is registered, and the local is not used afterward.
        int decimalEntryTypeId = DecimalEntryViewModel.TAG_INDEX;
        decimalEntryRegistration.registerResolverFor(DecimalEntryViewModel.class, new DecimalEntryViewModelFactory());
        scope.beginRegistration(LifecycleContext.class).registerResolver(createLifecycleContext);
        // The view model holder starts on the empty registry until a host is attached.
        scope.beginRegistration(viewmodel.ViewModelRegistry.class).registerConcrete(app.viewmodel.EmptyLifecycle.class);
        // LifecycleAware requests are redirected to the LifecycleContext registration, so both
        // resolve through the ViewModelModule resolver above.
        scope.beginRegistration(LifecycleAware.class).registerAs(LifecycleContext.class);
        RegistrationBuilder calculatorViewRegistration = scope.beginRegistration(CalculatorView.class);
        Logger logger = CalculatorViewModel.LOG;
        calculatorViewRegistration.registerResolver(new PresenterFactory());
        // The state passed into the constructor is registered as a fixed instance instead of being
        // created by the container.
        scope.beginRegistration(ApplicationState.class).registerInstance(applicationState);
        ManagedContainer managedContainer = scope;
        RegistrationBuilder viewModelHostRegistration = managedContainer.beginRegistration(ViewModelHostFactory.class);
        // The host factory is registered as its own concrete type, read from the builder's
        // serviceType field.
        viewModelHostRegistration.registerConcrete(viewModelHostRegistration.serviceType);
        // DecimalEntryView requests resolve to DefaultModule, the presenter defined in this
        // package.
        managedContainer.beginRegistration(DecimalEntryView.class).registerConcrete(DefaultModule.class);
    }
}
