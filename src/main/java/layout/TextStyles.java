package layout;

/**
 * Supplies the label sets for a button's image, pressed image, pressed background and background.
 */
public interface TextStyles {
	Labels getImage();
	Labels getPressedImage();
	Labels getPressedBackground();
	Labels getBackground();
}
