/*
 * Maps the generic widget.WidgetController and the subscription flow's start step onto
 * widget-specific actions: a refresh is needed exactly when the provider is disabled, refreshing
 * enables it, and starting the flow asks to pin the widget.
 */
package widgets;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;

/** Controls the app's home screen widget: whether it is enabled, pinning it, and updating it. */
public interface WidgetController extends widget.WidgetController, flow.SubscriptionFlow {

    Class<? extends AppWidgetProvider> getWidgetProviderClass();

    void enable();

    boolean isDisabled();

    void requestPin(Context context);

    void sendUpdate(CalculatorApplicationDelegateBase delegate);

    @Override
    default boolean needsRefresh() {
        return isDisabled();
    }

    @Override
    default void refresh() {
        enable();
    }

    @Override
    default void start(android.app.Activity activity) {
        // The activity serves as the Context that requestPin needs.
        requestPin(activity);
    }
}
