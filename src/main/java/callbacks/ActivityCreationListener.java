package callbacks;

/**
 * Activity lifecycle callbacks that do nothing; subclasses override the ones they need.
 */
public class ActivityCreationListener extends callbacks.ActivityLifecycleCallbacksAdapter {
}
