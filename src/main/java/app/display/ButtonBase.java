package app.display;

import layout.PairKey;
import layout.RenderFactory;

/**
 * A keypad button of the operator rows whose command comes from the entry actions (see
 * ViewBinding); flag marks a button placed on the right-hand side.
 */
public abstract class ButtonBase extends ViewBinding {
    public final boolean flag;

    public ButtonBase(RenderFactory factory, PairKey key) {
        this(factory, key, false);
    }

    public ButtonBase(RenderFactory factory, PairKey key, boolean flag) {
        super(factory, key);
        this.flag = flag;
    }
}
