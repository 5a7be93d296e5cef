package com.zenrolio.foundation.servicesmanagement.container;

/** Thrown when a service registration is invalid or made after the container is locked. */
public class RegistrationException extends RuntimeException {
    public RegistrationException(String message) {
        super(message);
    }

    public RegistrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
