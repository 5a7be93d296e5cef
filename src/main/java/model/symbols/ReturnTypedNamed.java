/*
 * Something named that gives a return type.
 */
package model.symbols;

import types.TypeRef;

public interface ReturnTypedNamed extends Named {
    TypeRef getReturnType();
}
