package app.presenter;

/**
 * What a PresenterFactory builds for the calculator screen (the part bindings of BindingModule).
 */
public interface Presenter {
}
