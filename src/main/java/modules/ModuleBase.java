package modules;

import app.calculator3.AsyncCalculatorModel;
import app.calculator3.BaseHistory;
import app.calculator3.BaseHistoryFactory;
import app.calculator3.CalculatorModel;
import app.calculator3.CalculatorModelFactory;
import app.calculator3.HistoryList;
import app.calculator3.HistoryEntry;
import app.calculator3.HistoryStorage;
import app.calculator3.HistoryStorageFactory;
import app.calculator3.HistoryView;
import app.calculator3.ManagedHistory;
import app.calculator3.ManagedHistoryFactory;
import app.calculator3.NumberCalculatorModel;
import app.calculator3.NumberCalculatorModelFactory;
import app.calculator3.NumberCalculatorPreferences;
import app.calculator3.PreferencesLoaderFactory;
import app.calculator3.SettingsProvider;
import app.container.ManagedContainer;
import app.platform2.PlatformSpecific;

import container.RegistrationBuilder;

import remoteconfig.ConfigModule;
import remoteconfig.RemoteConfigFactory;
import remoteconfig.RemoteConfigSource;

/**
 * Config module that registers remote config objects and picks the calculator model and history
 * services.
 */
public abstract class ModuleBase implements ConfigModule {
  public final RemoteConfigFactory factory;
  public final RemoteConfigSource settings;

  public ModuleBase(RemoteConfigFactory configFactory, RemoteConfigSource remoteConfigSource) {
    this.factory = configFactory;
    this.settings = remoteConfigSource;
  }

  public void registerModules(ManagedContainer container) {
    // The same factory and settings instances are registered, so every resolve shares them.
    container.beginRegistration(RemoteConfigFactory.class).registerInstance(this.factory);
    container.beginRegistration(RemoteConfigSource.class).registerInstance(this.settings);
    container.beginRegistration(remoteconfig.RemoteConfigSettings.class).registerAs(RemoteConfigSource.class);
    PlatformSpecific instance = PlatformSpecific.getInstance();
    // The mode is cached in counter. 0 means not yet read, so getMode runs only while counter is
    // 0; a mode of 0 is re-read on every call.
    int i = instance.counter;
    if (i == 0) {
      i = instance.getMode();
      instance.counter = i;
    }
    // A mode above 1 registers the number calculator model factory; modes 0 and 1 register the
    // async calculator model factory.
    if (i > 1) {
      RegistrationBuilder builder = container.beginRegistration(CalculatorModel.class);
      // Reading the static logger initializes the model class before its factory is registered.
      Object descriptor = NumberCalculatorModel.LOG;
      builder.registerResolver(new NumberCalculatorModelFactory());
    } else {
      RegistrationBuilder builder = container.beginRegistration(CalculatorModel.class);
      Object descriptor = AsyncCalculatorModel.logger;
      builder.registerResolver(new CalculatorModelFactory());
    }
    // The remaining services are always bound to the same concrete types, whatever the mode.
    container.beginRegistration(SettingsProvider.class).registerResolverFor(NumberCalculatorPreferences.PreferencesLoader.class, new PreferencesLoaderFactory());
    container.beginRegistration(HistoryStorage.class).registerResolverFor(HistoryEntry.HistoryDatabase.class, new HistoryStorageFactory());
    container.beginRegistration(HistoryList.class).registerResolverFor(BaseHistory.class, new BaseHistoryFactory());
    container.beginRegistration(HistoryView.class).registerResolverFor(ManagedHistory.class, new ManagedHistoryFactory());
  }
}
