/*
 * Turns style keys and colour references into drawables and colour values through a StyleResolver
 * and a StringLookup of resource ids. loadDrawable reuses a drawable from a name-keyed cache;
 * otherwise it decodes one, retrying once after a garbage collection on OutOfMemoryError.
 * decodeDrawable drops leading underscore-ended segments from the image name until an id resolves,
 * else falls back to a lookup by index, and loads through the DrawableProvider. A resource that is
 * not found is logged, its name added to SharedList.items, and a transparent ColorDrawable is
 * returned.
 */
package app.ads.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.observable.StringHelper;
import app.platform.SharedList;
import compat.ContextColors;
import images.ImageInfoWrapper;
import images.ResourceImageInfo;
import layout.ColorRef;
import layout.DrawableFactory;
import layout.Labels;
import layout.ResourceType;
import layout.StringLookup;
import layout.StyleKey;
import layout.StyleResolver;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

import java.util.HashMap;

public final class ThemedDrawableFactory implements DrawableFactory {

    public final Context context;
    /**
     * Keyed by image name; an entry whose drawable is null is filled on its first load, and
     * loadDrawable itself adds no entries.
     */
    public final HashMap<String, DrawableCacheEntry> cache;
    public final StringLookup resourceIdResolver;
    public final StyleResolver resourceNameProvider;
    public final DrawableProvider resourceLoader;

    public ThemedDrawableFactory(StyleResolver paramResourceNameProvider, Context paramContext,
            StringLookup paramResourceIdResolver, DrawableProvider paramResourceLoader) {
        resourceNameProvider = paramResourceNameProvider;
        context = paramContext;
        resourceIdResolver = paramResourceIdResolver;
        cache = new HashMap<String, DrawableCacheEntry>();
        resourceLoader = paramResourceLoader;
    }

    public final Drawable loadDrawable(Labels labels) {
        String name = labels.getImageName();
        Drawable drawable = null;
        DrawableCacheEntry entry = cache.get(name);
        // A cached drawable is returned as is, so every caller asking for that name shares one
        // Drawable instance.
        if (entry != null) {

            drawable = entry.drawable;
            if (drawable == null) {
                try {
                    drawable = decodeDrawable(labels);
                }
                catch (OutOfMemoryError err) {
                    // A second OutOfMemoryError from the retry is not caught and propagates to the
                    // caller.
                    System.gc();
                    drawable = decodeDrawable(labels);
                }
                entry.drawable = drawable;
            }
        }

        // Names without a cache entry are decoded on every call and not stored.
        if (drawable == null) {
            try {
                drawable = decodeDrawable(labels);
            }
            catch (OutOfMemoryError err) {
                System.gc();
                drawable = decodeDrawable(labels);
            }
        }
        return drawable;
    }

    public final Drawable getDrawable(StyleKey color) {
        Labels name = resourceNameProvider.resolveImage(color);
        Drawable drawable = loadDrawable(name);
        return drawable;
    }

    public final int getColor(ColorRef color) {
        String colorName = resourceNameProvider.resolveColorName(color);
        // The colour name is mapped to a resource id, and the id to a colour value for this
        // context.
        int colorId = resourceIdResolver.getStringId(ResourceType.Color, colorName);
        int c = ContextColors.getColor(context, colorId);
        return c;
    }

    public final Drawable decodeDrawable(Labels labels) {
        Logger log = logger;
        String name = labels.getImageName();
        // An ImageInfoWrapper is unwrapped first; only a ResourceImageInfo can be decoded, and
        // anything else throws.
        Object description = labels instanceof ImageInfoWrapper ? ((ImageInfoWrapper) labels).getWrapped() : labels;
        if (!(description instanceof ResourceImageInfo)) {
            throw new UnsupportedOperationException("Invalid image load info type.");
        }
        int resourceId = 0;
        String originalName = name;
        String temp = originalName;
        // Strip leading "prefix_" parts one at a time until a resource id is found
        while (true) {
            if (temp.length() <= 0) {
                break;
            }

            resourceId = resourceIdResolver.getStringId(ResourceType.Image, temp);
            if (resourceId != 0) {
                break;
            }

            // Each pass removes the first run of characters up to and including an underscore, so
            // "a_b_icon" is tried, then "b_icon", then "icon". The loop ends on a found id, an
            // empty name or a name with no underscore left.
            String reduced = temp.replaceFirst("[^_]+_", "");
            if (!reduced.equals(temp)) {
                temp = reduced;
            }
            else {
                break;
            }
        }

        if (resourceId == 0) {
            // If no shortened name resolves, the full name is looked up by index instead.
            resourceId = resourceIdResolver.getStringIndex(ResourceType.Image, originalName);
        }

        try {
            return resourceLoader.getDrawable(resourceId);
        }
        catch (Resources.NotFoundException err) {
            log.error("Error getting drawable resource '%s' - %s", originalName, StringHelper.describe(err));
            SharedList.items.add(originalName);
            // A missing resource degrades to a transparent placeholder, while any other runtime
            // error is logged and rethrown.
            return new ColorDrawable(0);
        }
        catch (RuntimeException err) {
            log.error("Error getting drawable resource '%s' - %s", originalName, StringHelper.describe(err));
            throw err;
        }
    }

    /**
     * Shared by all instances; decodeDrawable reports load failures through it.
     */
    public static final Logger logger = LibraryLoader.getLogger("AndroidThemedViewFactory", LogLevel.Info);

    public static final class DrawableCacheEntry {

        public Drawable drawable;
    }
}
