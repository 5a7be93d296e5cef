/*
 * ThemeListener implementation that adds no members of its own.
 */
package app.theme2;

public final class EmptyThemeListener implements ThemeListener {
}
