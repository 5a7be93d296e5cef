package products;

/** A store product as the billing helpers see it (implemented by the market product types). */
public interface ProductDescriptor {
}
