package layout;

/**
 * A display text paired with its description.
 */
public interface Labels {
	String getText();
	String getDescription();
}
