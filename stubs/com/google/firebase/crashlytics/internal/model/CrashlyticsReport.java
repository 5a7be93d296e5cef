// Stand-in for Firebase Crashlytics' CrashlyticsReport: a report as text.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
