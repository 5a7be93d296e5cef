package ui.systemui;

import android.annotation.TargetApi;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import app.platform2.PlatformSpecific;
import app.quicksettings.QuickSettingsEvents;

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

    /** Adding, removing and clicking the tile are reported as QuickSettings events. */
    @Override
    public void onTileAdded() {
        super.onTileAdded();
        PlatformSpecific.getInstance().getLogger().trackEvent(QuickSettingsEvents.Add);
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        PlatformSpecific.getInstance().getLogger().trackEvent(QuickSettingsEvents.Remove);
    }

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
        PlatformSpecific.getInstance().getLogger().trackEvent(QuickSettingsEvents.Click);
        handleClick();
    }
}
