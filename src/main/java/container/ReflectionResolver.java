/*
 * Creates instances of a type by reflection. The constructor is chosen once, when the resolver is
 * built, and each call resolves that constructor's parameters again through the activator.
 */
package container;

import app.container.ManagedContainer;

import java.lang.reflect.Constructor;

public final class ReflectionResolver<T> implements Resolver<T>
{

    @Override
    public final Object createInstance(ManagedContainer.ContainerActivator parentActivator)
    {
        Object instance = ConstructorResolver.invokeConstructor(constructor, parameterTypes, parentActivator);
        return type.cast(instance);
    }

    public final Class<T> type;
    public final Constructor<?> constructor;
    public final Class<?> parameterTypes[];

    public ReflectionResolver(Class<T> type)
    {
        this.type = type;
        // A type without a usable public constructor fails here, when the resolver is built, not
        // at the first resolve.
        constructor = ConstructorResolver.findConstructor(type);
        parameterTypes = constructor.getParameterTypes();
    }
}
