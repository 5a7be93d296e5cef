/*
 * Scoped node that registers its bindings in its own child container during construction. It adds
 * a UsageLogger resolver, then whatever PlatformSpecific.instance registers, then a new
 * DefaultSettingsProvider as the SettingsProvider instance.
 */
package app.scope2;

import app.container.ManagedContainer;

import app.platform2.PlatformSpecific;

import analytics.UsageLogger;

import app.ads.config.DefaultServiceFactory;

import app.preferences.DefaultSettingsProvider;
import app.preferences.SettingsProvider;

import app.scope.ContainerScope;

public class InHouseConfiguration extends ScopedNode {
    public InHouseConfiguration(ContainerScope parent) {
        super(parent);
        ManagedContainer scope = this.scope;
        // PlatformSpecific.instance must be set before this is built; otherwise this throws after
        // super has already created the child container, so that container is left with no
        // registrations.
        if (PlatformSpecific.instance == null) {
            throw new UnsupportedOperationException("PlatformSpecific is not initialized.");
        }
        scope.beginRegistration(UsageLogger.class).registerResolver(new DefaultServiceFactory(1));
        PlatformSpecific.instance.registerBindings(scope);
        DefaultSettingsProvider settingsProvider = new DefaultSettingsProvider();
        this.scope.beginRegistration(SettingsProvider.class).registerInstance(settingsProvider);
    }
}
