package app.display;

import app.ads.views.ImageItemView;
import app.parts.NumberPart;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.parts2.PartObserver;
import app.session.Session;
import app.theme2.ThemeImageKey;
import calculator.CalculatorObservables;
import layout.BaseLayout;
import layout.LayoutElement;
import layout.PairKey;
import layout.RenderFactory;

/**
 * The number pad: one button per digit plus the backspace key, bound to the digit and backspace
 * commands of the NumberPart's CalculatorObservables. The layout factories place each button.
 */
public class KeypadSection implements LayoutPart {
    public final KeyButton[] digits = new KeyButton[10];
    public final KeyButton keypad;

    public KeypadSection(RenderFactory factory, ThemeImageKey.NumberPadKeys keys) {
        for (int i = 0; i < 10; i++) {
            this.digits[i] = new KeyButton(factory, keys.digitKeys[i]);
        }
        this.keypad = new KeyButton(factory, keys.backspaceKey);
    }

    /** The layout of the button for digit i, 0 to 9. */
    public BaseLayout getPartLayout(int digit) {
        return this.digits[digit].layout;
    }

    /**
     * Reports every key of the pad to the observer, digits first.
     */
    public void configure(Session session, PartObserver observer) {
        for (KeyButton digit : this.digits) {
            observer.onPartChanged(digit);
        }
        observer.onPartChanged(this.keypad);
    }

    /**
     * The part must be a NumberPart whose source is a CalculatorObservables.
     */
    @Override
    public void bind(Session session, Part<?> part) {
        CalculatorObservables source = (CalculatorObservables) ((NumberPart) part).numberSource;
        Object[] inputs = {
                source.zeroInput, source.oneInput, source.twoInput, source.threeInput, source.fourInput,
                source.fiveInput, source.sixInput, source.sevenInput, source.eightInput, source.nineInput
        };
        for (int i = 0; i < 10; i++) {
            this.digits[i].bindCommand(session, inputs[i]);
        }
        this.keypad.bindCommand(session, source.backspaceRequest);
        // A long press on backspace clears the entry: the source's last command (ClearAllTask).
        final app.task.Task clearAll = (app.task.Task) source.equalsRequest;
        ((ImageItemView) this.keypad.buttonControl).getLongClickEvent().addChild(new app.session.ActionRunner(clearAll::run));
    }

    @Override
    public LayoutElement getLayout() {
        return this.keypad.layout;
    }

    /** One key of the pad; its command is queued on the button when the pad is attached. */
    public static final class KeyButton extends ActionButton {
        public final BaseLayout layout;

        public KeyButton(RenderFactory factory, PairKey key) {
            super(factory, key);
            this.layout = this.buttonCaption;
        }

        public void bindCommand(Session session, Object command) {
            ((ImageItemView) this.buttonControl).addPreLayoutAction(session, command);
        }

        @Override
        public void bind(Session session, Part<?> part) {
        }
    }
}
