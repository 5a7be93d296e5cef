// Stand-in for Google Mobile Ads' ResponseInfo: names the mediation adapter that served a load.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String mediationAdapterClassName;

    ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
