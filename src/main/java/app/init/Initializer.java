/*
 * Contract for a component that builds a value from a Context and lists the initializer classes it
 * depends on.
 */
package app.init;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public interface Initializer<T> {
    T create(Context context) throws PackageManager.NameNotFoundException;

    List<Class<? extends Initializer<?>>> dependencies();
}
