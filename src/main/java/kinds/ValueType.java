package kinds;

/**
 * The type of a named value.
 */
public interface ValueType {
}
