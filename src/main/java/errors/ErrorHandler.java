package errors;

/**
 * The default error handler of the application.
 */
public class ErrorHandler implements ErrorHandlerBinding {
}
