/*
 * Bundles everything one chat room screen renders: the room, its character, Live2D, messages,
 * interaction, rapport, episode, modal and sidebar states. rapportGauge turns the rapport state
 * into gauge bounds on each read.
 */
package app.avatar.state

import app.chat.ChatMessages
import app.events.ContentLayout

data class ChatRoomScreenState(
    val chatRoomId: String,
    val chatRoom: ChatRoomState,
    val character: ChatRoomCharacterState?,
    val live2dState: Live2dState,
    val chatMessages: ChatMessages,
    val interactionState: InteractionState,
    val rapportState: RapportState?,
    val episodeReceivedState: EpisodeReceivedState,
    val chatRoomModalState: ChatRoomModalState?,
    val chatRoomSidebarState: ChatRoomSidebarState?,
    val isNewAdded: Boolean = false,
) {
    // Gauge values of the current rapport grade; without rapport state or grade the defaults apply.
    val rapportGauge: ContentLayout
        get() {
            // Takes the rapportGrades entry keyed by currentGrade; when rapportState is null the
            // let is skipped and currentGrade stays null.
            val currentGrade = rapportState?.let { it.rapportGrades[it.currentGrade] }
            // Example: with no rapport state the gauge is (-1, 0, 0, 0); with grade value 3, score
            // 150 and bounds 100 to 200 it is (3, 150, 100, 200).
            return ContentLayout(
                gradeSequence = currentGrade?.grade?.value ?: -1,
                currentScore = rapportState?.currentScore ?: 0,
                floorScore = currentGrade?.minScore ?: 0,
                ceilingScore = currentGrade?.maxScore ?: 0,
            )
        }
}
