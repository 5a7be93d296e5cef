package errors;

/**
 * Handles errors to be told to the user.
 */
public interface ErrorHandlerBinding {
}
