package app.lifecycle;

/**
 * Activity lifecycle callbacks that do nothing; subclasses override the ones they need.
 */
public abstract class ActivityLifecycleAdapter extends callbacks.ActivityLifecycleCallbacksAdapter {
}
