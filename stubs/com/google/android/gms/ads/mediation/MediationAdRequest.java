// Stand-in for Google Mobile Ads' MediationAdRequest: the keywords of the request being mediated.
package com.google.android.gms.ads.mediation;

import java.util.Set;

public interface MediationAdRequest {
    Set<String> getKeywords();
}
