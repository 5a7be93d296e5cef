package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

/**
 * Hands a fragment's result to whoever listens for the request key on its fragment manager.
 */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    public static void navigateForResult(Bundle result, Fragment fragment, String requestKey) {
        FragmentKt.setFragmentResult(fragment, requestKey, result);
    }
}
