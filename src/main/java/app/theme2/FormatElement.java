package app.theme2;

/**
 * One element of a theme format package, such as an image.
 */
public interface FormatElement {
}
