package engine;

/**
 * The remote configuration that the calculator engine is built from.
 */
public interface Engine extends EngineConfig {
}
