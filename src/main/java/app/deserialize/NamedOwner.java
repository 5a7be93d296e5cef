/*
 * Source element of type q0_2 that also has a string name; DeserializedConstructor keeps one as
 * its container source.
 */
package app.deserialize;

import of.q0_2;

public interface NamedOwner extends q0_2 {
    String getName();
}
