/*
 * A class container with a qualified name that takes members through a callback and can be sealed.
 */
package model.symbols;

import functions.Function1;
import names.QualifiedName;

public interface MutableClass extends ClassContainer, Element {
    QualifiedName getFqName();

    void addMember(Function1 callback);

    void seal();
}
