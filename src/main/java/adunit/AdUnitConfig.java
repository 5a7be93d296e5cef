package adunit;

/**
 * The configuration of an ad unit, known by its ad unit id.
 */
public interface AdUnitConfig {
    String getAdUnitId();
}
