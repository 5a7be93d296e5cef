/*
 * Sets the vertical weights of a seven-child column on each layout pass, then lets the base column
 * lay it out. The weights are in 1019ths of the available height and sum to DESIGN_HEIGHT (5 + 45
 * + 15 + 208 + 21.5 + 703 + 21.5 = 1019). Moving height from the display (index 3) to the keypad
 * (index 5) keeps that total. Children are read by position, so they must be added in
 * PortraitLayoutFactory's order.
 */
package app.calculator.layout;

import layout.ProportionalColumn;
import layout.SizeF2;
import layout.View2;

/**
 * A proportional column that adjusts its children's vertical proportions
 * at runtime based on the available area.
 *
 * <p>When the display's width to height ratio would not exceed
 * MAX_DISPLAY_ASPECT_RATIO, the display is resized to exactly that ratio
 * and the height it gives up is added to the keypad.</p>
 */
public final class AdaptiveContentArea extends ProportionalColumn
{
    private static final float DESIGN_HEIGHT = 1019f;
    private static final float MAX_DISPLAY_ASPECT_RATIO = 2.18f;

    private static final float TOP_GAP_WEIGHT = 5;
    private static final float TOOLBAR_WEIGHT = 45;
    private static final float TOOLBAR_DISPLAY_GAP_WEIGHT = 15;
    private static final float DISPLAY_HEIGHT_WEIGHT = 208f;
    private static final float DISPLAY_KEYPAD_GAP_WEIGHT = 21.5f;
    private static final float KEYPAD_HEIGHT_WEIGHT = 703f;

    public AdaptiveContentArea(View2 view, String name)
    {
        super(view, name);
    }

    @Override
    public final SizeF2 layoutContent(SizeF2 parentPortionsArea)
    {
        float width = parentPortionsArea.width;
        float height = parentPortionsArea.height;
        // This is the display's width over the height it would get at its design weight. For 400
        // by 1000 it is 400 / (1000 / 1019 * 208) ≈ 1.96, so this branch runs. A zero height makes
        // the ratio infinite, or NaN if the width is zero too, and both cases take the else
        // branch.
        if (width / (height / DESIGN_HEIGHT * DISPLAY_HEIGHT_WEIGHT) <= MAX_DISPLAY_ASPECT_RATIO) {
            // Weight change that brings the display to MAX_DISPLAY_ASPECT_RATIO (0.2041217 = 208 / 1019)
            float extraHeight = (width / MAX_DISPLAY_ASPECT_RATIO / height - 0.2041217f) * DESIGN_HEIGHT;
            // Here extraHeight is never positive, so the display only shrinks. For 400 by 1000 it
            // is about −21.03, which gives a weight near 186.97: 183.5 px tall against 400 px
            // wide, a ratio of 2.18.
            float displayHeight = DISPLAY_HEIGHT_WEIGHT + extraHeight;

            var children = this.children;

            var topGapArea = children.get(0);
            var topGap = topGapArea.item;
            topGap.withSize(100f, TOP_GAP_WEIGHT);

            var toolbarArea = children.get(1);
            var toolbar = toolbarArea.item;
            toolbar.withSize(100f, TOOLBAR_WEIGHT);

            var toolbarDisplayGapArea = children.get(2);
            var toolbarDisplayGap = toolbarDisplayGapArea.item;
            toolbarDisplayGap.withSize(100f, TOOLBAR_DISPLAY_GAP_WEIGHT);

            var displayArea = children.get(3);
            var display = displayArea.item;
            display.withSize(100f, displayHeight);
            displayArea.size = display.measure();

            var displayKeypadGapArea = children.get(4);
            var displayKeypadGap = displayKeypadGapArea.item;
            displayKeypadGap.withSize(100f, DISPLAY_KEYPAD_GAP_WEIGHT);

            // The keypad takes back exactly what the display gave up, about 724.03 in the example,
            // so the seven weights still add to 1019.
            float keypadHeight = KEYPAD_HEIGHT_WEIGHT - extraHeight;

            var keypadArea = children.get(5);
            var keypad = keypadArea.item;
            keypad.withSize(100f, keypadHeight);
            keypadArea.size = keypad.measure();

            var keypadBottomGapArea = children.get(6);
            var keypadBottomGap = keypadBottomGapArea.item;
            keypadBottomGap.withSize(100f, DISPLAY_KEYPAD_GAP_WEIGHT);
        } else {
            var displayArea = this.children.get(3);
            displayArea.item.withSize(100f, DISPLAY_HEIGHT_WEIGHT);
            displayArea.size = displayArea.item.measure();

            var keypadArea = this.children.get(5);
            keypadArea.item.withSize(100f, KEYPAD_HEIGHT_WEIGHT);
            keypadArea.size = keypadArea.item.measure();
        }

        // Runs only after the weights and measured sizes are set, so the base layout uses them;
        // the area passed in is returned unchanged.
        super.layoutContent(parentPortionsArea);
        return parentPortionsArea;
    }
}
