/*
 * Holds the chosen theme and resolves it lazily. The first getCurrentTheme call looks up the saved
 * name among the catalog's themes, then among its built-in themes, and stores the result through
 * setTheme. setTheme replaces and saves the theme only when its name differs, but it notifies the
 * themeChanged listeners on every call, passing whether the theme changed. observeProState returns
 * that same event source.
 */
package app.theme2;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

import java.util.List;

import theme.Theme;
import theme.ThemeCatalog;
import theme.ThemeStore;

import events.Consumer;
import events.EventSource;

import logging.LibraryLoader;

public final class ThemeSwitcher implements ThemeStore, ProStateSource {
   public final ThemeCatalog catalog;
   public Theme currentTheme;
   /**
    * Notified on every setTheme call, with true only when the theme actually changed;
    * observeProState also returns it.
    */
   public final EventSource<Boolean> themeChanged = new EventSource<>();
   public final ThemeStorage themeStorage;

   static {
      // Logger for this class; the result is not kept.
      LibraryLoader.getLogger("ThemeSwitcher");
   }

   public ThemeSwitcher(ThemeCatalog catalog, ThemeStorage themeStorage) {
      this.catalog = catalog;
      this.themeStorage = themeStorage;
   }

   // Returns the named theme if it is usable, else the first usable theme, else null.
   public static Theme findTheme(Theme[] themes, String name) {
      int count = themes.length;
      Theme fallback = null;

      for(int i = 0; i < count; ++i) {
         Theme theme = themes[i];
         Theme candidate;
         // A name match counts only when that theme is also available and ready. A null name
         // matches nothing, because equals(null) is false.
         if(theme.getName().equals(name) && theme.isAvailable() && theme.isReady()) {
            return theme;
         }

         // Keeps the first usable theme as the fallback and never replaces it. Example: for [A
         // unusable, B usable, C usable], name "X" returns B and name "C" returns C.
         candidate = fallback;
         if(fallback == null) {
            candidate = fallback;
            if(theme.isAvailable()) {
               candidate = fallback;
               if(theme.isReady()) {
                  candidate = theme;
               }
            }
         }

         fallback = candidate;
      }

      return fallback;
   }

   @Override
   public final Theme getCurrentTheme() throws ThemeCatalogException {
      Theme result;
      if(this.currentTheme != null) {
         result = this.currentTheme;
      } else {
         NamedTheme savedTheme = this.themeStorage.getSavedTheme();
         String savedName;
         if(savedTheme != null) {
            savedName = savedTheme.name;
         } else {
            savedName = null;
         }

         // Built-in themes are searched only when no catalog theme is usable.
         Theme found = findTheme(this.catalog.getThemes(), savedName);
         result = found;
         if(found == null) {
            result = findTheme(this.catalog.getBuiltInThemes(), savedName);
         }

         // setTheme saves the choice and notifies listeners, so resolving the theme also
         // fires a change event.
         if(result != null) {
            this.setTheme(result);
         }

         // Checks the field rather than result, because setTheme is what stores the theme. With no
         // usable theme in either list, this throws.
         if(this.currentTheme == null) {
            throw new ThemeCatalogException("Unable to find any usable theme");
         }

         result = this.currentTheme;
      }

      return result;
   }

   @Override
   public final void setTheme(Theme theme) {
      boolean changed;
      // The same name means no change: another instance with that name is neither stored nor
      // saved.
      if(this.currentTheme != null && theme.getName().equals(this.currentTheme.getName())) {
         changed = false;
      } else {
         changed = true;
      }

      if(changed) {
         this.currentTheme = theme;
         this.themeStorage.saveTheme(theme);
      }

      Boolean changedValue = changed;
      // Listeners hear every call, and a same-name call passes them false.
      for(Consumer<Boolean> listener : this.themeChanged.listeners) {
         listener.accept(changedValue);
      }

   }

   @Override
   public final EventSource<Boolean> observeProState() {
      return this.themeChanged;
   }
}
