package flags;

/**
 * Gives feature flags.
 */
public interface FlagSource {
}
