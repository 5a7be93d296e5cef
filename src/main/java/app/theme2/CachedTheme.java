/*
 * Theme that loads all its images through a ResourceLoader into one name-keyed map. Palette
 * lookups are answered from that map first and fall back to the name-prefix rule of BaseTheme. The
 * constructor fills the map in three steps: the package elements, then an optional thumbnail under
 * "thumbnail", then, when the descriptor has a frame set, the frame entry whose type matches the
 * package's screen format under "frame". The colors given to the base class come from matching the
 * ColorRef constants of ColorKeys against the package's resource map. isAvailable checks the map
 * against the static requiredImages list, so that list must be set first.
 */
package app.theme2;

import layout.Color2;
import layout.ColorRef;
import layout.Key;
import layout.Labels;
import layout.ResourceLoader;
import layout.StyleKey;

import app.observable.StringHelper;
import app.parts2.Registry;

import collections.MapRegistry;

import images.ImageVariants;
import images.LoadedImage;
import images.ResourceImageInfo;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CachedTheme extends BaseTheme {
   /**
    * Image names a theme must hold to count as available. It must be assigned before isAvailable
    * is called, because that method reads its length directly.
    */
   public static String[] requiredImages;
   public static final Logger log;
   public final ResourceLoader imageFactory;
   /**
    * Maps an image name to one loaded image, or to an ImageVariants group when several package
    * elements share the name. Later puts replace earlier ones, so the "thumbnail" and "frame"
    * entries win over elements with those names.
    */
   public final HashMap images;

   static {
      log = LibraryLoader.getLogger("CachedTheme", LogLevel.Info);
   }

   public CachedTheme(ThemeDescriptor descriptor, FormatPackage formatPackage, ResourceLoader imageFactory) {
      // A null descriptor.info gives an empty category, a paid descriptor is passed as not
      // built-in, and the colors are collected before the base constructor runs.
      super(descriptor.name, descriptor.info != null ? descriptor.info.label : "", !descriptor.isPaid,
            new MapRegistry<>(collectColors(formatPackage.resourceMap)), formatPackage.screenFormat);
      this.imageFactory = imageFactory;
      HashMap images = new HashMap<>();
      Iterable imageRefs = formatPackage.elements;
      if(imageRefs != null) {
         for(ImageRef imageRef : (Iterable<ImageRef>) imageRefs) {
            // The map slot is the loaded image's key, not the ref's name.
            LoadedImage image = (LoadedImage) this.imageFactory.loadResource(imageRef.name, imageRef.path, imageRef.variant, imageRef.cacheable);
            String imageName = image.key;
            Labels existing = (Labels)images.get(imageName);
            if(existing == null) {
               images.put(imageName, image);
               continue;
            }

            // Several images with the same name are grouped by their variant.
            ImageVariants variants;
            // When a name is already taken, the single image is moved into a new group, under its
            // variant or as the default when it has none, and later clashes reuse that group.
            // Example: "add" without a variant, then "add" with variant "pressed", gives
            // defaultImage = first and variants {pressed: second}. A repeated variant, or a second
            // image without one, replaces the earlier entry.
            if(existing instanceof ImageVariants) {
               variants = (ImageVariants)existing;
            } else {
               variants = new ImageVariants();
               String existingVariant = ((ResourceImageInfo) existing).getVariant();
               if(existingVariant == null) {
                  variants.defaultImage = existing;
               } else {
                  variants.variants.put(existingVariant, existing);
               }
            }

            String variant = image.getVariant();
            if(variant == null) {
               variants.defaultImage = image;
            } else {
               variants.variants.put(variant, image);
            }

            // This put is needed when the group is new; for a reused group it stores the same
            // object again.
            images.put(imageName, variants);
         }
      }

      // The thumbnail is stored as a single image and is never grouped by variant.
      ThemeFrameEntry thumbnail = formatPackage.layout;
      if(thumbnail != null) {
         ImageRef thumbnailRef = thumbnail.imageRef;
         images.put("thumbnail", this.imageFactory.loadResource(thumbnailRef.name, thumbnailRef.path, thumbnailRef.variant, thumbnailRef.cacheable));
      }

      ThemeFrame frameSet = descriptor.frame;
      if(frameSet != null) {
         ThemeFrameEntry[] frames = frameSet.layouts;
         int frameCount = frames.length;
         int i = 0;
         // Loops until a frame entry matches the package's screen format. Running out of entries
         // throws, so a descriptor with a frame set needs an entry for every format it is loaded
         // with.
         while(true) {
            ScreenFormat format = formatPackage.screenFormat;
            if(i >= frameCount) {
               throw new UnsupportedOperationException(StringHelper.concat("Cannot get frame '", frameSet.name,
                     ",' for unsupported theme format ", format.toString(), "!"));
            }

            ThemeFrameEntry frame = frames[i];
            // Types are compared with ==, and the first matching entry wins.
            if(frame.type == format) {
               ImageRef frameRef = frame.imageRef;
               images.put("frame", this.imageFactory.loadResource(frameRef.name, frameRef.path, frameRef.variant, frameRef.cacheable));
               break;
            }

            i++;
         }
      }

      this.images = images;
   }

   // Looks up the theme's color for every ColorRef constant declared in ColorKeys.
   private static HashMap collectColors(Registry<String, Color2> colors) {
      ArrayList list = new ArrayList<>();
      Field[] fields = ColorKeys.class.getFields();
      int length = fields.length;
      for(int i = 0; i < length; i++) {
         Field field = fields[i];
         // getFields yields only public fields, inherited ones included. Only those typed ColorRef
         // or a subtype are read, as static values.
         if(ColorRef.class.isAssignableFrom(field.getType())) {
            try {
               list.add((ColorRef)field.get(null));
            } catch (IllegalAccessException e) {
               e.printStackTrace();
            }
         }
      }

      HashMap map = new HashMap<>();
      // With a null registry the map stays empty. Refs with no color under their name are left
      // out, so only colors that were found reach the base class.
      if(colors != null) {
         Iterator iterator = list.iterator();
         while(iterator.hasNext()) {
            Key key = (ColorRef)iterator.next();
            Color2 color = colors.get(key.name);
            if(color != null) {
               map.put(key, color);
            }
         }
      }

      return map;
   }

   @Override
   public final boolean isAvailable() {
      String[] required = requiredImages;
      int count = required.length;

      // Returns at the first missing name, so the single log line names only that image.
      for(int i = 0; i < count; ++i) {
         String imageName = required[i];
         if(!this.images.containsKey(imageName)) {
            log.warn("Theme '%s' is missing image '%s'", new Object[]{this.getName(), imageName});
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final Labels getPalette(StyleKey key) {
      // Lookup order is the exact key name, then, for a name starting with "dc_", the name with
      // "dc_" removed, then the base-class rule. Example: "dc_close" with no such image tries
      // "close". replace removes every "dc_" in the name, not only the leading one.
      Labels image = (Labels)this.images.get(key.name);
      if(image != null) {
         return image;
      } else {
         String keyName = key.name;
         if(keyName.startsWith("dc_")) {
            Labels plainImage = (Labels)this.images.get(keyName.replace("dc_", ""));
            if(plainImage != null) {
               return plainImage;
            }
         }

         // The fallback builds a NamedImage from the key name without consulting the images map.
         return super.getPalette(key);
      }
   }
}
