/*
 * Creates a layout part from a container provider and names its classes.
 */
package app.parts2;

import provider.ContainerProvider;

public interface PartDescriptor {
    LayoutPart createPart(ContainerProvider container);

    Class<? extends LayoutPart> getLayoutClass();

    Class<? extends Part<?>> getPartClass();
}
