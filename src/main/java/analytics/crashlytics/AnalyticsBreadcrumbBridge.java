/*
 * Connects an analytics proxy to crash reporting breadcrumbs. The class serves as both a
 * breadcrumb source and a deferred handler. Each callback passes the stored proxy and its own
 * argument to a static method on AnalyticsDeferredProxy, so all the behaviour sits in that proxy.
 */
package analytics.crashlytics;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AnalyticsBreadcrumbBridge implements BreadcrumbSource, Deferred.DeferredHandler {
    public final AnalyticsDeferredProxy analyticsProxy;

    public AnalyticsBreadcrumbBridge(AnalyticsDeferredProxy analyticsProxy) {
        this.analyticsProxy = analyticsProxy;
    }

    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy.a(this.analyticsProxy, provider);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy.c(this.analyticsProxy, handler);
    }
}
