package billing;

/**
 * The billing service the ad layer gets from the host.
 */
public interface BillingManager {
}
