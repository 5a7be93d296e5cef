package app.config;

import app.parts2.FlagSource;
import app.probuttons.ProButtonsSetting;

/**
 * What the calculator screen layouts depend on: the layout flag (set for the landscape part set)
 * and whether the pro buttons are on.
 */
public final class ScreenConfig {
    public final FlagSource config;
    public final ProButtonsSetting proButtons;

    public ScreenConfig(FlagSource config, ProButtonsSetting proButtons) {
        this.config = config;
        this.proButtons = proButtons;
    }

    /** Whether the layout flag is set. */
    public boolean isSet() {
        return this.config.isSet();
    }

    public boolean proButtonsEnabled() {
        return this.proButtons.isActive();
    }
}
