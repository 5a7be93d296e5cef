package billing;

/**
 * Gives the panels access to in-app purchases.
 */
public interface BillingService {
}
