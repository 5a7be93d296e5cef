package layout;

/**
 * The image loader source that the calculator's view factory is given; it has no members of its own.
 */
public final class Placeholder implements pricing.PriceInfoProvider {}
