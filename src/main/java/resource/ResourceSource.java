package resource;

/** Where a theme's resources are read from. */
public interface ResourceSource {
}
