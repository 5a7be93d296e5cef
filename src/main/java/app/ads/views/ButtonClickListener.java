package app.ads.views;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final ButtonStateListener host;

    public ButtonClickListener(ButtonStateListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ButtonStateListener owner = this.host;
        DraggableView touchDispatcher = owner.owner;
        // The touch is marked handled and performFor(2) is called before clickEvent runs.
        touchDispatcher.touchHandled = true;
        touchDispatcher.config.performFor(2L);
        owner.owner.clickEvent.raise();
    }
}
