// Stand-in for InMobi's InMobiUnifiedIdService: its start-up job (shrunk a) has nothing to fetch here.
package com.inmobi.unifiedId;

public final class InMobiUnifiedIdService {
    private InMobiUnifiedIdService() {
    }

    public static void a() {
    }
}
