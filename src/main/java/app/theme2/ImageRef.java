package app.theme2;

/**
 * Where a theme image comes from: its name, path, variant (null for the default) and scale.
 */
public final class ImageRef implements FormatElement {
   public final String name;
   public final String path;
   public final String variant;
   public final float scale;

   public ImageRef(String name, String path, String variant, float scale) {
      this.name = name;
      this.path = path;
      this.variant = variant;
      this.scale = scale;
   }
}
