package layout;

/**
 * An image's resource name paired with its description.
 */
public interface Labels {
	String getImageName();
	String getDescription();
}
