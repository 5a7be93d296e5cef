package layout;

/**
 * Supplies the label sets for title, subtitle, caption and footer.
 */
public interface TextStyles {
	Labels getTitle();
	Labels getSubtitle();
	Labels getCaption();
	Labels getFooter();
}
