package app.lifecycle3;

/**
 * The owner of the state a view model host keeps.
 */
public interface LifecycleOwner extends StateHolder {
}
