// Stand-in for Firebase Crashlytics' DataTransportCrashlyticsReportSender: its report transform
// (shrunk lambda a) turns a report into the bytes to send.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

public final class DataTransportCrashlyticsReportSender {
    private DataTransportCrashlyticsReportSender() {
    }

    public static byte[] a(CrashlyticsReport report) {
        return String.valueOf(report).getBytes(StandardCharsets.UTF_8);
    }
}
