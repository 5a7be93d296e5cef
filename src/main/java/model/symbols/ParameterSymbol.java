/*
 * A class container with a name, a type and a flag for whether it has a default.
 */
package model.symbols;

import names.Name;
import types.TypeRef;

public interface ParameterSymbol extends ClassContainer {
    Name getName();

    TypeRef getType();

    boolean hasDefault();
}
