/*
 * A type element whose type is a ValueType.
 */
package model.symbols;

import kinds.ValueType;

public interface TypedNamed extends TypeElement {
    ValueType getType();
}
