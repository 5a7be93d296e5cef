package flags;

/**
 * A flag source that gives no flags.
 */
public class NoOpFlagSource implements FlagSource {
}
