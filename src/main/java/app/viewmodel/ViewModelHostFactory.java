package app.viewmodel;

/**
 * Registered in each activity scope (as its own implementation) by ServiceRegistrationModule.
 */
public final class ViewModelHostFactory {
}
