package app.theme2;

/**
 * Where a theme image comes from: its name, format, variant (null for the default) and whether it may be cached.
 */
public final class ImageRef implements FormatElement {
   public final String name;
   public final String path;
   public final String variant;
   public final boolean cacheable;

   public ImageRef(String name, String path, String variant, boolean cacheable) {
      this.name = name;
      this.path = path;
      this.variant = variant;
      this.cacheable = cacheable;
   }
}
