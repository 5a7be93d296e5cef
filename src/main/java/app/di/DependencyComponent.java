package app.di;

/**
 * A component of the app's dependency graph, such as an activity's AppComponent.
 */
public interface DependencyComponent {
}
