package billing;

/**
 * A product of the billing flow, known by its id.
 */
public interface BillingProduct {
    String getId();
}
