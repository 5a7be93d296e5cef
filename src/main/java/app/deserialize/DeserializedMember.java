/*
 * Marker type combining of.b_2 and ch.i_2, adding no members.
 */
package app.deserialize;

public interface DeserializedMember extends of.b_2, ch.i_2 {
}
