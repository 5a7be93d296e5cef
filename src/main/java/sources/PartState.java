package sources;

import app.parts2.LayoutPart;

/** The part bound to a part type in a screen session. */
public final class PartState {

    public final LayoutPart part;

    public PartState(LayoutPart part) {
        this.part = part;
    }
}
