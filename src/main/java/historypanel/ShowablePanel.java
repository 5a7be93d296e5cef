/*
 * Marker subtype of TogglePanel adding no members of its own.
 */
package historypanel;

public interface ShowablePanel extends TogglePanel {
}
