/*
 * An element that holds class symbols, clears them and finds one by qualified name.
 */
package model.symbols;

import java.util.Collection;

import names.QualifiedName;

public interface ClassContainer extends Element {
    Collection<ClassSymbol> getClasses();

    void clearClasses();

    ClassSymbol findClass(QualifiedName name);
}
