/*
 * On a long press, cancels the owner's config action and raises longClickEvent. Returning true
 * consumes the press, so the view does not also report a click.
 */
package app.ads.views;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {

    public final LongClickEnabler owner;

    public LongClickListener(LongClickEnabler paramLongClickEnabler) {
        owner = paramLongClickEnabler;
    }

    @Override
    public final boolean onLongClick(View v) {
        LongClickEnabler owner = this.owner;
        owner.owner.config.cancel();
        owner.owner.longClickEvent.raise();
        return true;
    }
}
