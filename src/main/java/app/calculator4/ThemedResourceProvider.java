/*
 * Resolves theme-dependent palettes, typefaces and colour names for the layout code. Each resolve
 * method except resolveLabel goes through getCurrentTheme. That method clears the typeface and
 * pressable-style caches whenever the theme store returns a different theme object, so cached
 * entries never outlive the theme they were built for. Typeface files are also kept in the global
 * TypefaceCache by asset path, which survives theme changes. Subclasses can override
 * hasPressedState to add a second pair of palettes.
 */
package app.calculator4;

import android.content.Context;
import android.graphics.Typeface;

import app.theme2.FontKeys;
import app.styles.PressableStyles;
import app.typeface.TypefaceCache;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.calculator.model.theming.ThemeCatalogException;

import layout.ColorRef;
import layout.Labels;
import layout.PairKey;
import layout.StyleKey;
import layout.StyleResolver;
import layout.TextStyles;
import layout.TypefaceProvider;
import layout.ValueKey;
import layout.StringKey;
import resources.TypefaceHolder;
import theme.Theme;
import theme.ThemeStore;

import java.util.HashMap;
import java.util.Hashtable;

public abstract class ThemedResourceProvider implements StyleResolver {
    /**
     * Per-theme cache keyed by ValueKey. getCurrentTheme clears it on a theme change.
     */
    public final HashMap<ValueKey, TypefaceProvider> typefaceCache = new HashMap<>();
    public final HashMap<PairKey, TextStyles> buttonCache = new HashMap<>();

    public final ThemeStore themeCatalog;

    /**
     * Last theme seen. It is compared by identity, so a new Theme object for the same theme still
     * clears both caches.
     */
    public Theme currentTheme = null;

    public ThemedResourceProvider(ThemeStore themeCatalog) {
        this.themeCatalog = themeCatalog;
    }

    @Override // layout.StyleResolver
    public final Labels resolveImage(StyleKey styleKey) {
        return getCurrentTheme().getPalette(styleKey);
    }

    @Override // layout.StyleResolver
    public final TextStyles resolvePressableImages(PairKey cacheKey) {
        // Called for its side effect. It clears buttonCache if the theme changed before the lookup
        // below.
        getCurrentTheme();
        TextStyles labelProvider = this.buttonCache.get(cacheKey);
        if (labelProvider == null) {
            StyleKey key0 = cacheKey.first;

            Labels palette0 = resolveImage(key0);
            // The pressed palette uses the same style name with "_pressed" appended and keeps the
            // cacheable flag. For example, "key" also loads "key_pressed".
            Labels palette1 = this.resolveImage(new StyleKey(key0.name + "_pressed", key0.cacheable));

            Labels pressedPalette0 = null;
            Labels pressedPalette1 = null;

            // The base class returns false, so the second pair stays null unless a subclass
            // overrides hasPressedState.
            if (this.hasPressedState(cacheKey)) {
                StyleKey key1 = cacheKey.second;
                pressedPalette0 = this.resolveImage(key1);
                pressedPalette1 = this.resolveImage(new StyleKey(key1.name + "_pressed", key1.cacheable));
            }

            labelProvider = new PressableStyles(palette0, palette1, pressedPalette0, pressedPalette1);
            this.buttonCache.put(cacheKey, labelProvider);
        }
        return labelProvider;
    }

    @Override // layout.StyleResolver
    public final TypefaceProvider resolveTypeface(ValueKey key) {
        getCurrentTheme();
        TypefaceProvider typeface = this.typefaceCache.get(key);
        if (typeface == null) {
            // Identity comparison: only the exact FontKeys.stepsFractionText instance gets the
            // theme-specific font.
            if (key == FontKeys.stepsFractionText) {
                String typefaceFileName = key.value;
                String themeName = this.getCurrentTheme().getName();
                // The material themes use a dedicated light font for this text
                if ("material_light".equals(themeName) || "material_dark".equals(themeName)) {
                    typefaceFileName = "OsloPlus-Light.ttf";
                }
                typeface = loadTypeface(typefaceFileName);
            } else {
                typeface = loadTypeface(key.value);
            }
            // A holder whose typeface failed to load is cached too, so the failure is not retried
            // here until the theme changes.
            this.typefaceCache.put(key, typeface);
        }
        return typeface;
    }

    @Override // layout.StyleResolver
    public final String resolveColorName(ColorRef colorRef) {
        return this.getCurrentTheme().getFontName(colorRef);
    }

    @Override // layout.StyleResolver
    public final String resolveLabel(StringKey key) {
        // Returns the key's own name without any lookup.
        return key.name;
    }

    public static TypefaceHolder loadTypeface(String typefaceFileName) {
        Context app = ZenrolioApplication.getInstance();
        Hashtable<String, Typeface> typefaceCache = TypefaceCache.typefaceCache;
        Typeface resultTypeface;
        // Holding the shared Hashtable's lock across the check and the insert keeps two threads
        // from both creating the same asset typeface.
        synchronized (typefaceCache) {
            String path = "fonts/" + typefaceFileName;
            resultTypeface = typefaceCache.get(path);
            if (resultTypeface == null) {
                try {
                    // The name "sans-serif" maps to the platform typeface instead of an asset
                    // file. It is still cached under "fonts/sans-serif".
                    if ("sans-serif".equals(typefaceFileName)) {
                        resultTypeface = Typeface.SANS_SERIF;
                    } else {
                        resultTypeface = Typeface.createFromAsset(app.getAssets(), path);
                    }
                    typefaceCache.put(path, resultTypeface);
                } catch (Exception e) {
                    // Any load failure, such as a missing asset, yields a holder with a null
                    // typeface and leaves the global cache without an entry, so a later call tries
                    // again.
                    resultTypeface = null;
                }
            }
        }
        return new TypefaceHolder(resultTypeface);
    }

    public final Theme getCurrentTheme() {
        Theme resultTheme;
        try {
            resultTheme = this.themeCatalog.getCurrentTheme();
        } catch (ThemeCatalogException e) {
            // The checked ThemeCatalogException is wrapped, so callers of the resolve methods see
            // an unchecked exception instead.
            throw new RuntimeException("Failed to get current theme.", e);
        }
        if (resultTheme != this.currentTheme) {
            this.typefaceCache.clear();
            this.buttonCache.clear();
            this.currentTheme = resultTheme;
        }
        return this.currentTheme;
    }

    public boolean hasPressedState(PairKey key) {
        return false;
    }
}
