/*
 * A type element with a declared type and a final flag.
 */
package model.symbols;

import types.TypeRef;

public interface TypedMember extends TypeElement {
    TypeRef getDeclaredType();

    boolean isFinal();
}
