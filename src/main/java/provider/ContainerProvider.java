package provider;

/** The container's service provider (see {@link services.ContainerProvider}). */
public abstract class ContainerProvider extends services.ContainerProvider {
}
