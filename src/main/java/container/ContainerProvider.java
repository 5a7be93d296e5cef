package container;

/** The container's service provider under the name the application code uses (see {@link services.ContainerProvider}). */
public abstract class ContainerProvider extends services.ContainerProvider {
}
