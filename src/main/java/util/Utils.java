package util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import purchases.InAppProduct;

/** Fragment result and product naming helpers for the subscription screens. */
public final class Utils {

    private Utils() {
    }

    /** Hands the result to whoever listens for the request key on the fragment's parent fragment manager. */
    public static void setResult(Bundle result, Fragment fragment, String requestKey) {
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    /** The product as analytics names it: its store id. */
    public static String formatProduct(InAppProduct product) {
        return product.getSku();
    }
}
