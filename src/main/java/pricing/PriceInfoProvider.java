package pricing;

import layout.LoaderProvider;

/** Loads the calculator's themed images (see {@link LoaderProvider}). */
public interface PriceInfoProvider extends LoaderProvider {
}
