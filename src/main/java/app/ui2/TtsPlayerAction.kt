/*
 * Runs one audio player command chosen by kind. Kinds 0, 1, 4 and 7 pause; kinds 2 and 6 reset;
 * every other kind, such as 3 or 5, starts playback.
 */
package app.ui2

import app.download.AudioPlayer

public class TtsPlayerAction(
    val ttsPlayer: AudioPlayer,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke(): Unit {
        if (kind != 0 && kind != 1) {
            if (kind != 2) {
                if (kind != 4) {
                    if (kind == 6) {
                        ttsPlayer.reset()
                    } else if (kind != 7) {
                        ttsPlayer.start()
                    } else {
                        ttsPlayer.pause()
                    }
                } else {
                    ttsPlayer.pause()
                }
            } else {
                ttsPlayer.reset()
            }
        } else {
            ttsPlayer.pause()
        }
        return Unit
    }
}
