/*
 * Function that adds an int inset to the container's current top padding and keeps the other three
 * sides. Each call adds to the last, so insets of 24 and then 24 give 48 extra.
 */
package subscription.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewPaddingSetter extends Lambda implements Function1 {
    public final SubscriptionContentView.Container view;

    public ViewPaddingSetter(SubscriptionContentView.Container view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int inset = ((Number) obj).intValue();
        View view = this.view;
        view.setPadding(view.getPaddingLeft(), inset + this.view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return Unit.INSTANCE;
    }
}
