package container;

/**
 * The container that registrations belong to.
 */
public interface RegistrationContainer {
}
