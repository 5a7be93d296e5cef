// Stand-in for Firebase's DefaultHeartBeatController: no heartbeats are stored, so the header body
// (shrunk lambda b) is empty.
package com.google.firebase.heartbeatinfo;

public class DefaultHeartBeatController {
    public static String b(DefaultHeartBeatController controller) {
        return "";
    }
}
