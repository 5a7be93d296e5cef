package container;

/**
 * A dependency container: registrations are made and services resolved through it.
 */
public interface Container extends RegistrationContainer {
}
