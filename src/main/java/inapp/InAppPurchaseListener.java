package inapp;

/**
 * Listens to an in-app purchase client from the time it is initialized.
 */
public interface InAppPurchaseListener extends InAppPurchaseClientListener {
}
