/*
 * App module that only keeps the AppComponent passed to its constructor in a final field.
 */
package app.ads2;

import app.modules.AppModule;

public final class ComponentHolder implements AppModule {
    public final AppComponent component;

    public ComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
