package app.lifecycle3;

/**
 * The per-activity view model context (ViewModelModule) that presenters are created with.
 */
public interface LifecycleContext extends LifecycleOwner, LifecycleAware, ViewModelManager {
}
