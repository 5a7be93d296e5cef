/*
 * Base widget controller for one AppWidgetProvider class. It enables the provider component and
 * checks whether it is disabled through the PackageManager, asks the launcher to pin the widget,
 * and broadcasts update requests. Every operation derives the provider's ComponentName via
 * BaseWidgetProvider.Companion.componentNameOf from the stored class and a context, so subclasses
 * only supply that class.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.ZenrolioApplication;

import app.pendingintent.PendingIntents;
import compat.PinAppWidgetHelper;
import util.Strings;
import widgets.WidgetController;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppWidgetController implements WidgetController {
    /**
     * Provider class that every method acts on. It is fixed at construction and checked non-null
     * there.
     */
    public final Class<? extends AppWidgetProvider> widgetProviderClass;

    public AppWidgetController(Class<? extends AppWidgetProvider> widgetProviderClass) {
        Intrinsics.checkNotNullParameter(widgetProviderClass, "widgetProviderClass");
        this.widgetProviderClass = widgetProviderClass;
    }

    @Override // widgets.WidgetController
    public final Class<? extends AppWidgetProvider> getWidgetProviderClass() {
        return this.widgetProviderClass;
    }

    @Override // widgets.WidgetController
    public final void enable() {
        ZenrolioApplication app = ZenrolioApplication.getInstance();
        PackageManager manager = app.getPackageManager();
        ComponentName componentName = BaseWidgetProvider.Companion.componentNameOf(app, this.widgetProviderClass);
        // State 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. Flag 1 is DONT_KILL_APP, so
        // the running process is not killed by the change.
        manager.setComponentEnabledSetting(componentName, 1, 1);
    }

    @Override // widgets.WidgetController
    public final boolean isDisabled() {
        ZenrolioApplication app = ZenrolioApplication.getInstance();
        PackageManager manager = app.getPackageManager();
        ComponentName componentName = BaseWidgetProvider.Companion.componentNameOf(app, this.widgetProviderClass);
        // Only an explicit disabled state (2) returns true. The default state 0, where the
        // manifest decides, reports false.
        return manager.getComponentEnabledSetting(componentName) == 2;
    }

    @Override // widgets.WidgetController
    public final void requestPin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BaseWidgetProvider.Companion companion = BaseWidgetProvider.Companion;
        Class<? extends AppWidgetProvider> clazz = this.widgetProviderClass;
        companion.getClass();
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        AppWidgetManager appWidgetManager = (AppWidgetManager) ContextCompat.getSystemService(context, AppWidgetManager.class);
        // Throws IllegalStateException with the service's simple name if no AppWidgetManager can
        // be obtained.
        if (appWidgetManager == null) {
            throw new IllegalStateException(Strings.concat("The service ", AppWidgetManager.class.getSimpleName(), " could not be retrieved.").toString());
        }
        // On launchers without pin support, the method returns without prompting or signalling
        // failure.
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            ComponentName componentName = BaseWidgetProvider.Companion.componentNameOf(context, clazz);
            // The callback intent targets the provider class itself, so the pin-result broadcast
            // is delivered to the widget provider.
            Intent intent = new Intent(context, clazz);
            PendingIntent callback = PendingIntents.createBroadcastPendingIntent(intent, 0, 0, 7);
            PinAppWidgetHelper.requestPinAppWidget(appWidgetManager, componentName, Bundle.EMPTY, callback);
        }
    }

    @Override // widgets.WidgetController
    public final void sendUpdate(CalculatorApplicationDelegateBase delegate) {
        BaseWidgetProvider.Companion companion = BaseWidgetProvider.Companion;
        Class<? extends AppWidgetProvider> clazz = this.widgetProviderClass;
        companion.getClass();
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // The delegate serves as the context for the manager lookup, the component name and the
        // intent.
        AppWidgetManager manager = AppWidgetManager.getInstance(delegate);
        ComponentName forComponent = BaseWidgetProvider.Companion.componentNameOf(delegate, clazz);
        // These are the ids of every placed instance of this widget. The array may be empty, and
        // the broadcast is sent anyway.
        int[] ids = manager.getAppWidgetIds(forComponent);
        // Explicit intent with the standard APPWIDGET_UPDATE action and appWidgetIds extra.
        // AppWidgetProvider dispatches it to onUpdate for those ids, or skips onUpdate when the
        // array is empty.
        Intent updateIntent = new Intent(delegate, clazz).setAction("android.appwidget.action.APPWIDGET_UPDATE");
        Intent putExtra = updateIntent.putExtra("appWidgetIds", ids);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        delegate.sendBroadcast(putExtra);
    }
}
