/*
 * Toggleable handler that acts on a single calculator entry.
 */
package app.purchase;

import app.fraction.CalcEntry;
import app.toggle.Toggleable;

public interface RequestHandler extends Toggleable {
    void handleRequest(CalcEntry calcEntry);
}
