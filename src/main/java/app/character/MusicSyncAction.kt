package app.character

/** What a tap on the music sync button does (app.music.MusicSyncButton runs it). */
fun interface MusicSyncAction {
    operator fun invoke()
}
