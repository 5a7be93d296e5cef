/*
 * Widget controller bound to the app's WidgetProvider class, inheriting all enable, pin and update
 * behavior.
 */
package app.widget;

import com.zenrolio.calculator.droidphone.widget.WidgetProvider;

public final class StandardWidgetController extends AppWidgetController {
    public StandardWidgetController() {
        super(WidgetProvider.class);
    }
}
