/*
 * Interface to read or change the current theme by name.
 */
package theme;

public interface ThemeSettings {
    String getCurrentThemeName();

    boolean setCurrentTheme(String themeName);

    boolean isDarkTheme();

    boolean isLightTheme();

    void isEnabled();
}
