package assets;

/**
 * Maps resource names to the app assets.
 */
public interface ResourceMap extends AssetSource {
}
