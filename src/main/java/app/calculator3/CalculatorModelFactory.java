/*
 * Container resolver that resolves settings, both history lists and app info, then builds a
 * NumberCalculatorModel from them.
 */
package app.calculator3;

import app.container.ManagedContainer.ContainerActivator;
import appinfo.AppInfo;
import container.Resolver;

public final class CalculatorModelFactory implements Resolver<CalculatorModel> {

    @Override
    public final Object createInstance(ContainerActivator activator) {
        SettingsProvider settings = activator.resolveRequired(SettingsProvider.class);
        // HistoryList and HistoryView are resolved separately, so the container may supply
        // different lists for them.
        HistoryList history = activator.resolveRequired(HistoryList.class);
        HistoryView viewHistory = activator.resolveRequired(HistoryView.class);
        AppInfo appInfo = activator.resolveRequired(AppInfo.class);

        return new NumberCalculatorModel(settings, history, viewHistory, appInfo);
    }
}
