/*
 * Widget support for builds without widgets: it reports widgets disabled and its hooks do nothing,
 * with updateWidgets only rejecting a null context.
 */
package app.widget2;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;

import kotlin.jvm.internal.Intrinsics;

public final class NoWidgetSupport implements AppWidgetSupport {
    @Override
    public final Class<? extends AppWidgetProvider> getWidgetClass() {
        // Always throws IllegalStateException, so check isWidgetEnabled before asking for the
        // class.
        throw new IllegalStateException("No widget class".toString());
    }

    @Override
    public final void initWidgets(CalculatorApplicationDelegateBase application) {
    }

    @Override
    public final void onWidgetConfigChanged() {
    }

    @Override
    public final void updateWidgets(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean isWidgetEnabled() {
        return false;
    }
}
