// Stand-in for Google Mobile Ads' MediationConfiguration: one adapter configuration (nothing read from it here).
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
