package app.di;

/**
 * The container that view model hosts create their scopes in (see kb.ContainerProvider).
 */
public interface ContainerProvider extends kb.ContainerProvider {
}
