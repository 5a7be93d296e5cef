/*
 * Ordered list of the components bound to one view, with lookup by exact class.
 */
package app.ads.views;

import java.util.LinkedList;

/**
 * Collection of individual view node components
 */
public final class ComponentRegistry {

  public final LinkedList<ControllerComponent> components;
  public ComponentRegistry() {
    components = new LinkedList<>();
  }

  public final void addComponent(ControllerComponent component) {
    components.add(component);
  }

  public final <T extends ControllerComponent> T getComponent(Class<T> type) {
    for (ControllerComponent component: components) {
      // Matches the exact class only, so a subclass instance is not found; the first match wins,
      // and null means none.
      if (component.getClass() == type) return type.cast(component);
    }
    return null;
  }
}
