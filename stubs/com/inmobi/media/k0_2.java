// Stand-in for a shrunk InMobi class (com.inmobi.media.k0_2): the target of the k0_2$c job.
package com.inmobi.media;

public class k0_2 {
}
