/*
 * Lists the ad log categories; toString returns the stored text, which AdDiagnosticsLogger.start
 * compares with filter keys to choose categories.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

public enum LogCategory {
    Status("Status"),
    RequestMetaInfo("RequestMetaInfo"),
    ResponseMetaInfo("ResponseMetaInfo"),
    RequestHeaders("RequestHeaders"),
    ResponseHeaders("ResponseHeaders"),
    Url("Url"),
    UrlResolveFailure("UrlResolveFailure"),
    WebViewLoadUrl("WebViewLoadUrl"),
    WebViewIntercept("WebViewIntercept"),
    WebViewStart("WebViewStart"),
    BackgroundDataUsage("BackgroundDataUsage"),
    InterstitialStatus("InterstitialStatus"),
    NativeStatus("NativeStatus");

    /**
     * Each constant's text equals its name, so filter keys can be written as the constant names.
     */
    public final String text;

    private LogCategory(String name) {
        text = name;
    }

    @Override
    public String toString() {
        return text;
    }
}
