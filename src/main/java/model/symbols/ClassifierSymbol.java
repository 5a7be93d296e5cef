/*
 * A named, modal class container that also supplies a default type descriptor.
 */
package model.symbols;

import types.TypeDescriptor;

public interface ClassifierSymbol extends ClassContainer, ModalSymbol, NamedClassifier {
    TypeDescriptor getDefaultType();
}
