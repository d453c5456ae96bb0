/*
 * Bundles user, chat room, character and episode identifiers with the episode's number and title.
 */
package app.event2

data class EpisodeLogInfo(
    val userId: String,
    val chatRoomId: String,
    val characterId: String,
    val characterName: String,
    val episodeId: String,
    val episodeNumber: Int,
    val episodeTitle: String,
)
