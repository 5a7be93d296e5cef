/*
 * Supplies a single value typed only as Object.
 */
package layout;

public interface ValueSource {
	Object getValue();
}
