package app.purchase;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The products the app sells: the main purchase (remove ads), the catalog of other products and
 * any extra ones.
 */
public final class ProductSet {
    public final Product.Purchase main;
    public final List<Product> products;
    public final List<Product> extra;

    public ProductSet(Product.Purchase main, List<? extends Product> products, Product[] extra) {
        this.main = main;
        this.products = Collections.unmodifiableList(new ArrayList<>(products));
        this.extra = Collections.unmodifiableList(Arrays.asList(extra));
    }

    /** Whether the product is the main purchase or one of the listed products. */
    public boolean contains(Product product) {
        return product != null && (product.equals(this.main) || this.products.contains(product) || this.extra.contains(product));
    }
}
