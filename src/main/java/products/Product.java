package products;

/** A store product as the upgrade prompts see it (implemented by the market product types). */
public interface Product extends ProductDescriptor {
}
