/*
 * Container resolver that looks up the TableProvider from the activator and builds a
 * PreferencesLoader over it, so the loader's table comes from the container.
 */
package app.calculator3;

import app.container.ManagedContainer.ContainerActivator;

import container.Resolver;

import data.cache.TableProvider;

public final class PreferencesLoaderFactory implements Resolver<NumberCalculatorPreferences.PreferencesLoader> {

   @Override
   public Object createInstance(ContainerActivator provider) {
      TableProvider cacheProvider = provider.resolve(TableProvider.class);
      return new NumberCalculatorPreferences.PreferencesLoader(cacheProvider);
   }
}
