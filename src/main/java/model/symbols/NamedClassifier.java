/*
 * An element that can report a Name.
 */
package model.symbols;

import names.Name;

public interface NamedClassifier extends Element {
    Name getName();
}
