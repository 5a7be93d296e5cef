package imaging;

/**
 * The source of image loaders: the same thing as layout.LoaderProvider.
 */
public interface LoaderProvider extends layout.LoaderProvider {
}
