/*
 * A dependency-injection container that keeps registrations keyed by service class, resolves
 * instances through them or by constructor injection, and falls back to its parent chain for
 * lookup. Registering takes two steps: beginRegistration records pendingType and returns a
 * builder, and a matching completeRegistration must follow before another begin, a child creation
 * or a resolve, or a RegistrationException is thrown. Only the root container records which types
 * are registered exclusively or shared across the whole tree. The first resolveRegistration locks
 * the container against further registration. Disposal through RunOnce.execute first disposes the
 * scoped handle, then tears down each local registration under instanceLock.
 */
package app.container;

import com.zenrolio.foundation.servicesmanagement.container.RegistrationException;
import com.zenrolio.foundation.servicesmanagement.container.ResolutionException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;

import app.observable.RunOnce;

import container.RegistrationBase;
import container.ConstructorResolver;
import container.Container;
import container.InstanceRegistration;
import container.Registration;
import container.RegistrationBuilder;
import container.Resolver;
import container.ScopedRegistration;

import provider.ContainerProvider;

import log.LibraryLoader;
import log.LogLevel;
import log.LogScope;
import log.Logger;

import contracts.Disposable;

public final class ManagedContainer extends RunOnce implements Container {
    public static final Logger logger = LibraryLoader.getLogger("ManagedContainer", LogLevel.Info);
    /**
     * Provider that factories and constructor injection receive, so dependencies are resolved
     * against this container and its ancestors.
     */
    public final ContainerActivator activator = new ContainerActivator();
    /**
     * Registrations owned by this container alone; every read and write happens under
     * instanceLock, and ancestors' entries are reached only through findRegistration.
     */
    public final Hashtable<Class<?>, Registration> instances = new Hashtable<>();
    public final Object instanceLock = new Object();
    public final String name;
    public final ManagedContainer parent;
    /**
     * Top of the parent chain, or this container when parent is null; exclusivity state lives only
     * there.
     */
    public final ManagedContainer root;
    /**
     * Both sets are used only on the root and are created together on the first validation;
     * sharedTypes holds every registered type, and exclusiveTypes holds the subset registered
     * exclusively.
     */
    public HashSet<Type> sharedTypes;
    public HashSet<Type> exclusiveTypes;
    /**
     * Service type of a builder that has been begun but not completed, or null when none is open.
     */
    public Class<?> pendingType;
    /**
     * Set by resolveRegistration and never cleared; once true, beginRegistration and
     * completeRegistration throw.
     */
    public boolean locked;

    /**
     *  Creates a new Container
     */
    public ManagedContainer(String str) {
        this(null, str);
    }

    /**
     *  Creates a new Container with the given parent
     */
    public ManagedContainer(ManagedContainer parent, String str) {
        this.parent = parent;
        // A child takes its parent's root, so every container in a tree validates against one
        // shared pair of type sets.
        root = parent == null ? this : parent.root;
        name = str;
        // Registers the factory for ScopedContainerHandle; execute later asks the activator for
        // this handle to dispose what it tracks.
        beginRegistration(ScopedContainerHandle.class).registerResolver(new ScopedContainerFactory());
        // The next beginRegistration would throw if this registration left pendingType set, so
        // registerInstance has to complete it.
        InstanceRegistration activatorRegistration = beginRegistration(ContainerProvider.class).registerInstance(activator);
        if (((ManagedContainer) activatorRegistration.container).locked) {
            throw new RegistrationException("Cannot configure registrations after container is locked.");
        }
        activatorRegistration.externallyOwned = true;
        // The container registers itself as contracts.Disposable; ScopedContainerFactory resolves
        // that type to seed each scope with its owner.
        InstanceRegistration selfRegistration = beginRegistration(Disposable.class).registerInstance(this);
        if (((ManagedContainer) selfRegistration.container).locked) {
            throw new RegistrationException("Cannot configure registrations after container is locked.");
        }
        selfRegistration.externallyOwned = true;
        logger.log(str, "Created Container '%s'");
    }

    @Override
    public final void execute() {
        logger.log(name, "Disposing Container '%s'");
        // The scoped handle is disposed before the lock is taken and before any registration is
        // removed.
        activator.get(ScopedContainerHandle.class).dispose();
        synchronized (instanceLock) {
            // A Hashtable Enumeration is not fail-fast, so removing the current entry inside the
            // loop does not raise ConcurrentModificationException.
            Enumeration<Registration> registrations = instances.elements();
            while (registrations.hasMoreElements()) {
                Registration registration = registrations.nextElement();
                RunOnce.runIfRunnable(registration);
                instances.remove(registration.getServiceType());
            }
        }
    }

    /**
     * Finishes the builder opened by beginRegistration. It throws when the container is locked, or
     * when the completed type differs from pendingType: begin(Foo) followed by completing Bar
     * fails, and completing with nothing begun reports expected type 'null'. On success it stores
     * the registration, forwards z to the root as the exclusive flag, and clears pendingType.
     */
    public void completeRegistration(ScopedRegistration scopedRegistration, boolean z) {
        if (locked) {
            throw new UnsupportedOperationException("Registration actions cannot be done after locking the container.");
        } else if (pendingType != scopedRegistration.serviceType) {
            String concat = "Registration being completed for type '" + scopedRegistration.serviceType.getName() + "' does not match expected type '" + pendingType + "'.";
            throw new RegistrationException(concat);
        } else {
            addRegistration(scopedRegistration, z);
            pendingType = null;
            logger.logFormat("Registered in %s container: %s", name, scopedRegistration);
        }
    }

    /**
     * Rejects the call when locked or when another registration is still pending, so each
     * container has at most one open builder at a time.
     */
    public <TService> RegistrationBuilder<TService> beginRegistration(Class<TService> cls) {
        if (locked) {
            throw new UnsupportedOperationException("Registration actions cannot be done after locking the container.");
        }
        checkNoPendingRegistration();
        pendingType = cls;
        return new RegistrationBuilder<>(cls, this, false);
    }

    /**
     * Root validation runs first, so a rejected registration leaves any earlier one for the same
     * type in place. An accepted one passes the old entry to runIfRunnable and then replaces it.
     */
    public void addRegistration(Registration registration, boolean z) {
        synchronized (instanceLock) {
            root.validateExclusiveRegistration(registration, z);
            RunOnce.runIfRunnable(instances.get(registration.getServiceType()));
            instances.put(registration.getServiceType(), registration);
        }
    }

    /**
     * Searches this container, then each ancestor in turn, and returns the first match together
     * with the container that holds it, or null. Each level's lock is released before the search
     * moves to the parent.
     */
    public RegistrationHolder findRegistration(Class<?> cls) {
        synchronized (instanceLock) {
            Registration registration = instances.get(cls);
            if (registration != null) {
                return new RegistrationHolder(registration, this);
            }
        }
        if (parent != null) {
            return parent.findRegistration(cls);
        }
        return null;
    }

    /**
     * A non-singleton found in an ancestor is copied into this container with createWithContainer
     * and registered here as non-exclusive. For example, if the root registers Foo as a
     * non-singleton, the first child lookup adds the child's own copy, and later lookups find it
     * locally with container == this and return it unchanged. Singletons stay with their ancestor
     * and are shared.
     */
    public RegistrationHolder resolveRegistration(Class<?> cls) {
        locked = true;
        RegistrationHolder findRegistration = findRegistration(cls);
        if (findRegistration != null) {
            Registration registration = findRegistration.registration;
            if (!registration.isSingleton() && findRegistration.container != this) {
                RegistrationBase createWithContainer = registration.createWithContainer(this);
                addRegistration(createWithContainer, false);
                return new RegistrationHolder(createWithContainer, this);
            }
        }
        return findRegistration;
    }

    public void checkNoPendingRegistration() {
        if (pendingType != null) {
            String concat = "Previous registration for type '" + pendingType + "' was not completed (no factory specified).";
            throw new RegistrationException(concat);
        }
    }

    /**
     * Runs only on the root. A type that is already exclusive blocks every further registration of
     * it. An exclusive request (z true) fails if the type was ever registered, for example shared
     * Foo followed by exclusive Foo. Every accepted type is added to sharedTypes.
     */
    public void validateExclusiveRegistration(Registration registration, boolean z) {
        if (parent != null) {
            throw new RegistrationException("Unexpected call to validateExlusiveRegistration in non-root container.");
        }
        if (exclusiveTypes == null) {
            exclusiveTypes = new HashSet<>();
            sharedTypes = new HashSet<>();
        }
        Class<?> serviceType = registration.getServiceType();
        if (exclusiveTypes.contains(serviceType)) {
            String concat = "Type '" + serviceType.getName() + "' has been registered exclusively.  No other registrations are allowed.";
            throw new RegistrationException(concat);
        }
        if (z) {
            if (sharedTypes.contains(serviceType)) {
                String concat2 = "Type '" + serviceType.getName() + "' has been registered previously.  An exclusive registration is not allowed.  It may have been done with an explicit registration or implicitly by resolving the type without a registration.";
                throw new RegistrationException(concat2);
            }
            exclusiveTypes.add(serviceType);
        }
        sharedTypes.add(serviceType);
    }

    /**
     * Provider bound to the enclosing container; each of its methods first refuses to run while a
     * registration is pending.
     */
    public final class ContainerActivator extends ContainerProvider {
        public ContainerActivator() {
        }

        @Override
        public ManagedContainer createChild(String str) {
            checkNoPendingRegistration();
            return new ManagedContainer(ManagedContainer.this, str);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T resolve(Class<T> cls) {
            LogScope logScope = new LogScope(name + " container");
            try {
                try {
                    checkNoPendingRegistration();
                    logger.log(cls.getName(), "Creating instance of type %s");
                    ManagedContainer managedContainer = ManagedContainer.this;
                    RegistrationHolder findRegistration = managedContainer.findRegistration(cls);
                    ContainerActivator containerActivator = managedContainer.activator;
                    if (findRegistration != null) {
                        // Through the registration's factory, which keeps singletons and instances.
                        Registration registration = findRegistration.registration;
                        return (T) registration.resolve(containerActivator);
                    }
                    Constructor<?> findConstructor2 = ConstructorResolver.findConstructor(cls);
                    return (T) ConstructorResolver.invokeConstructor(findConstructor2, findConstructor2.getParameterTypes(), containerActivator);
                } catch (RegistrationException e) {
                    throw new ResolutionException("Failed to register class while resolving.", e);
                }
            } finally {
                logScope.end();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T resolveUnregistered(Class<T> cls) {
            LogScope logScope = new LogScope(name + " container");
            try {
                checkNoPendingRegistration();
                RegistrationHolder holder = resolveRegistration(cls);
                if (holder == null) {
                    logger.log(cls.getName(), "Creating unregistered type %s");
                    ManagedContainer managedContainer = ManagedContainer.this;
                    ContainerActivator containerActivator = managedContainer.activator;
                    Constructor<?> findConstructor = ConstructorResolver.findConstructor(cls);
                    Object instance = ConstructorResolver.invokeConstructor(findConstructor, findConstructor.getParameterTypes(), containerActivator);
                    holder = new RegistrationHolder(new InstanceRegistration<>(cls, managedContainer, cls.cast(instance)), managedContainer);
                    managedContainer.addRegistration(holder.registration, false);
                }
                // The holder's own container supplies the activator, so a singleton kept by an
                // ancestor resolves against that ancestor.
                return (T) holder.registration.resolve(holder.container.activator);
            } catch (RegistrationException e) {
                throw new ResolutionException("Failed to register class while resolving.", e);
            } finally {
                logScope.end();
            }
        }
    }

    /**
     * Pairs a registration with the container where the lookup found or created it.
     */
    public static final class RegistrationHolder {
        public final ManagedContainer container;
        public final Registration registration;

        public RegistrationHolder(Registration registration, ManagedContainer container) {
            this.registration = registration;
            this.container = container;
        }
    }
}
