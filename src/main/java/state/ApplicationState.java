package state;

/** The application's state, registered for the services that need it. */
public interface ApplicationState {
}
