/*
 * Watches content changes and pushes the music stream volume, scaled to 0 to 1, into every
 * registered web view. onChange reads the volume and, only when it differs from lastVolume, stores
 * it and calls broadcastVolume. broadcastVolume records the value in the shared VolumeStore and
 * calls setDeviceVolume in each holder's web view.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.core.VolumeSettings;

import app.webview.WebViewHolder;
import app.webview.session.WebViewWrapper;
import app.webview.js.JsInvoker;
import app.webview.js.VolumeStore;
import app.webview.js.WebViewRegistry;

import java.util.Collections;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public final VolumeSettings volumeProvider;
    public final VolumeStore state;

    public float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeSettings volumeProvider, VolumeStore state) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeProvider = volumeProvider;
        this.state = state;
    }

    public float getCurrentVolume() {
        var current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        var max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A max of zero or less, or a muted stream, returns 0 and avoids dividing by zero. For
        // example, level 7 of 15 gives about 0.467.
        if (max <= 0 || current <= 0) {
            return 0f;
        }
        var current01 = current / (float) max;
        // Clamped so that a current level above max still returns 1.
        return (current01 > 1f) ? 1f : current01;
    }

    public void broadcastVolume() {
        float volume = lastVolume;
        state.volume = volume;
        // the registry is assigned lazily on first broadcast
        if (state.registry == null) {
            state.registry = WebViewRegistry.INSTANCE;
        }
        // Loops over an unmodifiable view of the holders, and each call passes the volume and the
        // wrapper's id.
        for (var holder : Collections.unmodifiableCollection(((WebViewRegistry) state.registry).holders)) {
            WebViewWrapper wrapper = ((WebViewHolder) holder).wrapper;
            JsInvoker.INSTANCE.call(wrapper.getWebView(), "setDeviceVolume", volume, wrapper.id);
        }
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        var volume = getCurrentVolume();
        // This is an exact float compare, so repeated notifications at the same level send
        // nothing. lastVolume starts at 0, so the first change is also skipped if the stream is
        // still muted.
        if (volume != lastVolume) {
            lastVolume = volume;
            broadcastVolume();
        }
    }
}
