package layout;

/** Source of resource loaders handed to a DelayedResourceLoader. */
public interface LoaderProvider {
}
