package com.zenrolio.foundation.servicesmanagement.container;

/** Thrown when the container cannot build an instance of a requested type. */
public class ResolutionException extends RuntimeException {
    public ResolutionException(String message) {
        super(message);
    }

    public ResolutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
