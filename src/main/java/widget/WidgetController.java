package widget;

/** Controls the app's home screen widget (see {@link widgets.WidgetController}). */
public interface WidgetController {
    /** Whether the widget provider was turned off and has to be turned on again. */
    boolean needsRefresh();

    /** Turns the widget provider on again. */
    void refresh();
}
