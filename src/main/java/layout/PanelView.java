/*
 * Host subtype that declares no members of its own.
 */
package layout;

public interface PanelView extends Host { }
