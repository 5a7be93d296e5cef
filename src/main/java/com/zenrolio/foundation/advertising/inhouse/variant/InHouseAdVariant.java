/*
 * Base for in-house ad variants. It holds the hosting activity and the context used for building
 * views, which is fixedContext when one is given and the activity otherwise. Subclasses build the
 * view and react to clicks and shows.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class InHouseAdVariant {

    protected final Activity activity;
    protected final Context context;

    public InHouseAdVariant(Activity activity, Context fixedContext) {
        this.activity = activity;
        if (fixedContext == null) {
            this.context = activity;
        } else {
            this.context = fixedContext;
        }
    }

    public abstract View createView(ViewGroup parent, View.OnClickListener clickListener);
    public abstract void onClick();
    public abstract void onShow();
}
