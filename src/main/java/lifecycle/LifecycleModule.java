package lifecycle;

import app.lifecycle3.LifecycleContext;
import viewmodel.ViewModelModuleKey;

/**
 * A module that lives as long as its lifecycle: the view model context that presenters are created with.
 */
public interface LifecycleModule extends LifecycleContext, ViewModelModuleKey {
}
