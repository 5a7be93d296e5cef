package image;

import images.LoadedImage;
import resource.ResourceSource;

/**
 * An image of a theme, loaded from the app resources: its name, format, styling id and whether it is a nine-patch.
 */
public class ResourceImage extends LoadedImage implements resources.Resource {
    public final String format;
    public final boolean isNinePatch;
    public final boolean isCacheable;
    public final ResourceSource resources;

    public ResourceImage(String name, String format, boolean isNinePatch, String stylingId, boolean isCacheable, ResourceSource resources) {
        super(name, stylingId);
        this.format = format;
        this.isNinePatch = isNinePatch;
        this.isCacheable = isCacheable;
        this.resources = resources;
    }
}
