package screen;

/** A screen size bucket of the configuration's screenLayout (see {@link SizeCategory}). */
public interface ScreenSizeCategory {
}
