package billing;

/**
 * A product that can be bought, known by its id.
 */
public interface Purchasable {
    String getId();
}
