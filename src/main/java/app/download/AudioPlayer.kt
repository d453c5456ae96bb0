package app.download

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays one audio clip at a time (a voice line, a TTS clip, a bundled sound) with Android's
 * MediaPlayer. Starting a new clip releases the previous one.
 */
class AudioPlayer {
    private var player: MediaPlayer? = null

    /**
     * Streams the clip at [uri] (a file path or a web address) and starts it once prepared.
     * [onCompletion] runs when it has played to the end, [onError] when it can't be played.
     */
    fun playUri(uri: Uri, onCompletion: () -> Any?, onError: () -> Any?) {
        reset()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.setOnCompletionListener { onCompletion() }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            onError()
            true
        }
        try {
            mediaPlayer.setDataSource(uri.toString())
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            reset()
            onError()
        }
    }

    /**
     * Plays the raw resource [resId] from the start; [onCompletion] runs when it has played to
     * the end.
     */
    @JvmOverloads
    fun playRawResource(context: Context, resId: Int, onCompletion: (() -> Any?)? = null) {
        reset()
        val mediaPlayer = MediaPlayer.create(context, resId) ?: return
        player = mediaPlayer
        mediaPlayer.setOnCompletionListener { onCompletion?.invoke() }
        mediaPlayer.start()
    }

    /** Resumes the current clip. */
    fun start() {
        player?.start()
    }

    /** Pauses the current clip if it is playing. */
    fun pause() {
        val mediaPlayer = player ?: return
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
    }

    /** Stops and releases the current clip. */
    fun reset() {
        val mediaPlayer = player ?: return
        player = null
        mediaPlayer.setOnCompletionListener(null)
        mediaPlayer.release()
    }
}
