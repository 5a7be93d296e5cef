// Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy: keeps the breadcrumb handlers registered
// with it (shrunk lambda c) and the analytics provider once it is available (shrunk lambda a).
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Provider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsDeferredProxy {
    private final List<BreadcrumbHandler> breadcrumbHandlers = new CopyOnWriteArrayList<>();
    private volatile Provider<?> analyticsProvider;

    public static void a(AnalyticsDeferredProxy proxy, Provider<?> provider) {
        proxy.analyticsProvider = provider;
    }

    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {
        proxy.breadcrumbHandlers.add(handler);
    }
}
