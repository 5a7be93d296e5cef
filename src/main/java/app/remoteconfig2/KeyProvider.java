/*
 * Supplies a single string key on demand to whoever holds it.
 */
package app.remoteconfig2;

public interface KeyProvider {
	String getKey();
}
