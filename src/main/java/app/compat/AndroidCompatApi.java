/*
 * Static helpers that each forward to a single framework call, passing their arguments unchanged
 * or adding fixed constants. Two of the methods are empty and do nothing.
 */
package app.compat;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;

import dalvik.system.InMemoryDexClassLoader;

import e3.s_2;

import java.nio.ByteBuffer;

public final class AndroidCompatApi {

    public static void noOp() {
    }

    public static void noOpLegacy() {
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        // clipOutRect removes the rectangle from the canvas's current clip, so later drawing skips
        // that area.
        canvas.clipOutRect(rect);
    }

    public static void setColorMode(Configuration config, int mode) {
        // Writes the raw colorMode bit field directly, so mode must already combine valid
        // Configuration.COLOR_MODE_* values.
        config.colorMode = mode;
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean value) {
        builder.setRequiresBatteryNotLow(value);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean value) {
        builder.setRequiresStorageNotLow(value);
    }

    public static void registerReceiverExported(Context context, s_2 receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // The builder requests transient focus gain; the caller adds any other settings before
        // build().
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static void abandonFocus(AudioManager manager, AudioFocusRequest request) {
        manager.abandonAudioFocusRequest(request);
    }

    public static VibrationEffect createVibrationPulse() {
        // Produces a single 30 ms pulse at amplitude 90 on the 1 to 255 scale.
        return VibrationEffect.createOneShot(30L, 90);
    }

    public static InMemoryDexClassLoader createInMemoryDexLoader(ByteBuffer buffer, ClassLoader loader) {
        // The dex bytes are taken from the buffer's position up to its limit, and loader becomes
        // the parent used for class lookup.
        return new InMemoryDexClassLoader(buffer, loader);
    }
}
