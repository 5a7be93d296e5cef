package ui.systemui;

import android.annotation.TargetApi;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

/** A Quick Settings tile of the app: shown and hidden with the panel, clicked by the user. */
@TargetApi(24)
public abstract class DialogHost extends TileService {

    /** How the tile behaves: a button acts on each click and keeps no on/off state. */
    public enum SurfaceType {
        BUTTON
    }

    public final SurfaceType surfaceType;

    protected DialogHost(SurfaceType surfaceType) {
        this.surfaceType = surfaceType;
    }

    public abstract void onShow();

    public abstract void onHide();

    public abstract void handleClick();

    @Override
    public void onStartListening() {
        super.onStartListening();
        Tile tile = getQsTile();
        if (tile != null && surfaceType == SurfaceType.BUTTON) {
            tile.setState(Tile.STATE_INACTIVE);
            tile.updateTile();
        }
        onShow();
    }

    @Override
    public void onStopListening() {
        onHide();
        super.onStopListening();
    }

    @Override
    public void onClick() {
        super.onClick();
        handleClick();
    }
}
