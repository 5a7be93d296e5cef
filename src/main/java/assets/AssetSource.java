package assets;

/**
 * Gives the files of the app assets.
 */
public interface AssetSource {
}
