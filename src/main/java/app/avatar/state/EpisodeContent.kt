package app.avatar.state

/** The chat room's dialog about a received episode ([EpisodeDialogContentState]). */
typealias EpisodeContent = EpisodeDialogContentState
