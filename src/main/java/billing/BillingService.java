package billing;

/**
 * Gives the panels access to in-app purchases; the history presenter logs its events through it.
 */
public interface BillingService extends tracking.EventLogger {
}
