package app.feedback;

/**
 * A screen that the widget tutorial and feedback flows can return to (WidgetTutorialActivity).
 */
public interface FeedbackContract {
}
