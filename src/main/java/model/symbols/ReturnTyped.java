/*
 * A type element that gives a return type.
 */
package model.symbols;

import types.TypeRef;

public interface ReturnTyped extends TypeElement {
    TypeRef getReturnType();
}
