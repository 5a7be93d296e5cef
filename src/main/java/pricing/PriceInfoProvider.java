package pricing;

import imaging.LoaderProvider;

/** Loads the calculator's themed images (see {@link LoaderProvider}). */
public interface PriceInfoProvider extends LoaderProvider {
}
