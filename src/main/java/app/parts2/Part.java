/*
 * Marker type for parts, parameterized by part type; it declares no members.
 */
package app.parts2;

public interface Part<TPart> {
}
