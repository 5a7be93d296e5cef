package layout;

/**
 * Implements LoaderProvider and has no members of its own.
 */
public final class Placeholder implements LoaderProvider {}
