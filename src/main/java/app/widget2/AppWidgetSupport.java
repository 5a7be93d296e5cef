/*
 * Contract for app widget support: the provider class, setup with the application delegate, an
 * enabled flag, and config-change and refresh hooks.
 */
package app.widget2;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;

public interface AppWidgetSupport {
    Class<? extends AppWidgetProvider> getWidgetClass();

    void initWidgets(CalculatorApplicationDelegateBase application);

    boolean isWidgetEnabled();

    void onWidgetConfigChanged();

    void updateWidgets(Context context);
}
