/*
 * A classifier symbol that can say whether it is primary, validate itself and give a return type.
 */
package model.symbols;

import types.TypeRef;

public interface ConstructorSymbol extends ClassifierSymbol {
    boolean isPrimary();

    void validate();

    TypeRef getReturnType();
}
