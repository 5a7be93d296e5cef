/*
 * Thin static wrappers around Android platform calls for content-triggered jobs, MediaCodec
 * encryption patterns and system pointer icons; each method forwards its arguments to one platform
 * call and keeps no state.
 */
package app.compat3;

import android.app.job.JobInfo;
import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.view.PointerIcon;

public final class CompatApi {
    /**
     * The delay is in milliseconds, as JobInfo.Builder expects.
     */
    public static void setTriggerMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern() {
        // Both block counts start at zero, and resetPattern returns a pattern to this same state.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }

    // Do nothing
    public static void noop() {}

    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        // Each call adds one more URI to the builder's list of trigger URIs.
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static void resetPattern(MediaCodec.CryptoInfo.Pattern pattern) {
        pattern.set(0, 0);
    }
}
