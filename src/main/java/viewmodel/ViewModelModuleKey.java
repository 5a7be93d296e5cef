package viewmodel;

/** The container key under which the view model module is registered. */
public interface ViewModelModuleKey {
}
