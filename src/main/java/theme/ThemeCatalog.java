/*
 * Interface that lists every theme and, separately, the built-in ones.
 */
package theme;

public interface ThemeCatalog {
    Theme[] getThemes();

    Theme[] getBuiltInThemes();
}
