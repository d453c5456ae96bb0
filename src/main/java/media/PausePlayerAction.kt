/*
 * Kind 0 pauses the holder's player when one exists; any other kind releases the holder.
 */
package media

class PausePlayerAction(
    val owner: MediaPlayerHolder,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> owner.mediaPlayer?.pause()
            else -> owner.release()
        }
    }
}
