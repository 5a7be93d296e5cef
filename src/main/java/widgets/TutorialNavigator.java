package widgets;

import androidx.fragment.app.FragmentActivity;

import widget.WidgetTutorial;

/** Opens the widget tutorial from the given place. */
public interface TutorialNavigator extends WidgetTutorial {

    void launch(FragmentActivity activity, String placement);
}
