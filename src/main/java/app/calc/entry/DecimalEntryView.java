/*
 * A Lifecycle implemented by DecimalEntryPresenterBase; it declares no members of its own.
 */
package app.calc.entry;

import app.lifecycle3.Lifecycle;

public interface DecimalEntryView extends Lifecycle {
}
