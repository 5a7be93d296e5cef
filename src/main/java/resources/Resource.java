package resources;

/** An image or other asset of a theme, loaded on demand. */
public interface Resource {
}
