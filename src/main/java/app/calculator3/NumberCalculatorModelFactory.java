/*
 * Container resolver that supplies the calculator model as an AsyncCalculatorModel built from the
 * activator.
 */
package app.calculator3;

import app.container.ManagedContainer.ContainerActivator;

import container.Resolver;

public final class NumberCalculatorModelFactory implements Resolver<CalculatorModel> {

   @Override
   public Object createInstance(ContainerActivator provider) {
      return new AsyncCalculatorModel(provider);
   }
}
