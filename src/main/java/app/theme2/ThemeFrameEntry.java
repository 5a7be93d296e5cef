/*
 * Immutable pairing of a screen format with the frame image that CachedTheme loads when that
 * format matches.
 */
package app.theme2;

public final class ThemeFrameEntry {
   public final ImageRef imageRef;
   public final ScreenFormat type;

   public ThemeFrameEntry(ScreenFormat type, ImageRef imageRef) {
      this.type = type;
      this.imageRef = imageRef;
   }
}
