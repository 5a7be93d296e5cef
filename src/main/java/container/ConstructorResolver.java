/*
 * Chooses and calls a public constructor so the container can build a type from its dependencies.
 * findConstructor picks the constructor a type will be built with. invokeConstructor resolves each
 * of that constructor's parameter types through the container's activator and then instantiates
 * the type. A failure while resolving a parameter or running the constructor is rethrown as a
 * ResolutionException whose message names the type being built.
 */
package container;

import com.zenrolio.foundation.servicesmanagement.container.ResolutionException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Comparator;

import app.container.ManagedContainer;
import app.observable.StringHelper;

public final class ConstructorResolver
{

    /**
     * Resolves parameters strictly in declaration order, and the first one that fails stops
     * resolution, so no instance is created. A zero-parameter constructor skips the loop and is
     * called with an empty array.
     */
    public static Object invokeConstructor(Constructor constructor, Class parameterTypes[], ManagedContainer.ContainerActivator parentActivator)
    {
        Object parameters[] = new Object[parameterTypes.length];
        int i = 0;
        do
        {
            if (i >= parameterTypes.length)
                break;
            Class parameterType = parameterTypes[i];
            try
            {
                parameters[i] = parentActivator.resolve(parameterType);
            }
            catch (ResolutionException e)
            {
                String template = "Failed while resolving parameter of type '";
                String delim = "' for class '";
                String mid = "' : ";
                // The message names the parameter type, the class being built and the inner
                // failure's description. The original exception is kept as the cause so nested
                // resolution failures stay traceable.
                throw new ResolutionException(String.join("", new String[] {
                    template, parameterType.getName(), delim, constructor.getDeclaringClass().getName(), mid, StringHelper.describe(e)
                }), e);
            }
            i++;
        } while (true);
        try
        {
            return constructor.newInstance(parameters);
        }
        catch (InvocationTargetException exception)
        {
            String template = "Failed while constructing type '";
            String delim = "'";
            // The cause is the exception the constructor body itself threw, not the reflective
            // wrapper, so callers see the real failure.
            throw new ResolutionException(String.join("", new String[] {
                template, constructor.getDeclaringClass().getName(), delim
            }), exception.getTargetException());
        }
        catch (InstantiationException exception)
        {
            String template = "Failed while constructing type '";
            String delim = "'";
            throw new ResolutionException(String.join("", new String[] {
                template, constructor.getDeclaringClass().getName(), delim
            }), exception);
        }
        catch (IllegalAccessException exception)
        {
            String template = "Failed while constructing type '";
            String delim = "'";
            throw new ResolutionException(String.join("", new String[] {
                template, constructor.getDeclaringClass().getName(), delim
            }), exception);
        }
    }

    public static Constructor<?> findConstructor(Class<?> type)
    {
        // Rejects interfaces and primitives up front. Abstract classes pass this check and fail
        // later in newInstance with an InstantiationException, which is wrapped like the other
        // construction errors.
        if (type.isInterface() || type.isPrimitive())
            throw new ResolutionException(String.join("", new String[] {
                "Cannot instantiate type '", type.getName(), "' because it is not a concrete non-primitive type."
            }));
        Constructor<?> constructors[] = type.getConstructors();
        // Sorts by parameter count, ascending. Arrays.sort on objects is stable, so constructors
        // with equal counts keep the order getConstructors returned.
        Arrays.sort(constructors, new Comparator() {

            @Override
            public final int compare(Object o, Object o1)
            {
                Constructor c1 = (Constructor)o;
                Constructor c2 = (Constructor)o1;
                return Integer.valueOf(c1.getParameterTypes().length).compareTo(Integer.valueOf(c2.getParameterTypes().length));
            }

        });
        // Pick the constructor with the fewest parameters that takes no primitive or string parameters.
        Constructor constructor1 = null;
        search:
        for (Constructor constructor : constructors)
        {
            for (Class parameterType : constructor.getParameterTypes())
            {
                // A single primitive or String parameter rules out the whole constructor. With
                // public constructors (String), (int) and (Foo, Bar), the first two are skipped
                // and (Foo, Bar) is chosen.
                if (parameterType.isPrimitive() || parameterType == String.class)
                    continue search;
            }
            constructor1 = constructor;
            break;
        }
        // Reached when the type has no public constructor, or when every public constructor has a
        // primitive or String parameter.
        if (constructor1 == null)
            throw new ResolutionException(String.join("", new String[] {
                "Unable to find a constructor for type '", type.getName(), "' that has all parameters of non-primitive types. (Does it have a public constructor?)"
            }));
        else
            return constructor1;
    }
}
