package app.styles;

import layout.Labels;
import layout.TextStyles;

/**
 * The images of a two-part button: the key image and its pressed variant, then the background
 * image and its pressed variant (both null when the button has no pressed background).
 * BackgroundStateTarget reads the background from getBackground and its pressed variant from getPressedBackground.
 */
public final class PressableStyles implements TextStyles {
    public final Labels normal;
    public final Labels pressed;
    public final Labels background;
    public final Labels pressedBackground;

    public PressableStyles(Labels normal, Labels pressed, Labels background, Labels pressedBackground) {
        this.normal = normal;
        this.pressed = pressed;
        this.background = background;
        this.pressedBackground = pressedBackground;
    }

    @Override
    public Labels getImage() {
        return this.normal;
    }

    @Override
    public Labels getPressedImage() {
        return this.pressed;
    }

    @Override
    public Labels getPressedBackground() {
        return this.pressedBackground;
    }

    @Override
    public Labels getBackground() {
        return this.background;
    }
}
