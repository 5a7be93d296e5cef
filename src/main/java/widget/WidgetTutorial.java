package widget;

/** Shows how to add the home screen widget (see {@link widgets.TutorialNavigator}). */
public interface WidgetTutorial {
}
