/*
 * General layout part over a fraction entry source; getSource returns the stored source, and
 * subclasses may override it.
 */
package app.parts;

import app.editor.FractionEntryContract;
import app.parts2.LayoutPart;

public class SourcePart extends PartBase<LayoutPart> {
    public final FractionEntryContract source;

    public SourcePart(FractionEntryContract source) {
        this.source = source;
    }

    public FractionEntryContract getSource() {
        return this.source;
    }
}
