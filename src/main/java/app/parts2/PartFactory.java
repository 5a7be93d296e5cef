/*
 * Builds a part session from a root view node and a scope lookup.
 */
package app.parts2;

import app.ads.views.ViewNodeBase;

import sources.StateHolder;

public interface PartFactory {
    PartSession create(ViewNodeBase root, app.scope.PartScope.Lookup services);
}
