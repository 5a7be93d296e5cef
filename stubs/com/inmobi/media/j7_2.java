// Stand-in for a shrunk InMobi class (com.inmobi.media.j7_2): an ad view element handed to v7_2's click handler.
package com.inmobi.media;

public class j7_2 {
}
