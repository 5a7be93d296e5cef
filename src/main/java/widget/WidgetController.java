package widget;

/** Controls the app's home screen widget (see {@link widgets.WidgetController}). */
public interface WidgetController {
}
