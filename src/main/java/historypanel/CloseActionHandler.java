/*
 * Marker subtype of ActionHandler with no members of its own.
 */
package historypanel;

public interface CloseActionHandler extends ActionHandler {
}
