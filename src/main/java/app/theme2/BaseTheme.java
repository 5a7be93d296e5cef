/*
 * Theme base that derives image and font names from the theme name. getPalette and getFontName
 * apply one rule: a cacheable key gets the theme name and an underscore as prefix, and any other
 * key keeps its own name.
 */
package app.theme2;

import layout.Color2;
import layout.ColorRef;
import layout.Labels;
import layout.StyleKey;

import app.parts2.Registry;

import images.NamedImage;

import theme.Theme;

public abstract class BaseTheme implements Theme {
   public final String name;

   public BaseTheme(String name, String category, boolean builtIn, Registry<ColorRef, Color2> colors, ScreenFormat format) {
      this.name = name;
   }

   @Override
   public Labels getPalette(StyleKey key) {
      boolean themed = key.cacheable;
      String keyName = key.name;
      // Example: theme "dark" with cacheable key "add" gives "dark_add", while a non-cacheable key
      // "add" stays "add".
      String imageName = themed ? this.name + "_" + keyName : keyName;
      return new NamedImage(imageName);
   }

   @Override
   public final String getFontName(ColorRef ref) {
      boolean themed = ref.cacheable;
      String refName = ref.name;
      return themed ? this.name + "_" + refName : refName;
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
