package lifecycle;

/**
 * Activity lifecycle callbacks that do nothing; subclasses override the ones they need.
 */
public class SimpleActivityLifecycleCallbacks extends callbacks.ActivityLifecycleCallbacksAdapter {
}
