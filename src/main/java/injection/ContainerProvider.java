package injection;

/** The container's service provider under the name the part and model code uses (see {@link services.ContainerProvider}). */
public abstract class ContainerProvider extends container.ContainerProvider {
}
