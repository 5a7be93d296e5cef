package viewmodel;

import app.lifecycle3.Lifecycle;

/** Holds the view models and follows the lifecycle they live in. */
public interface ViewModelRegistry extends Lifecycle {
}
