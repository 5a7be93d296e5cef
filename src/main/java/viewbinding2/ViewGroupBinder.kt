package viewbinding2

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

public class ViewGroupBinder<T : ViewBinding>(public val viewBindingClass: Class<T>) {
    // Static bind(View) method of the generated binding class, looked up on first use
    public val bindMethod: Lazy<Method> = lazy {
        viewBindingClass.getMethod("bind", View::class.java)
    }

    public fun bind(viewGroup: ViewGroup): T {
        // bind is static, so the receiver is null; the result is cast unchecked to T.
        return bindMethod.value.invoke(null, viewGroup)  as T
    }
}
