package app.episode3

/** Whether the episodes are shown, as a notice on the app's event bus tells it (subscribeCoroutine keeps the last). */
data class EpisodeVisibilityState(val visible: Boolean)
