/*
 * Anything that can report a Name.
 */
package model.symbols;

import names.Name;

public interface Named {
    Name getName();
}
