/*
 * Groups the state that user interaction depends on: Live2D, rapport, view mode, modal and the
 * discharged flag.
 */
package app.avatar.state

data class InteractionState(
    val live2dState: Live2dState,
    val rapportState: RapportState?,
    val viewMode: ViewMode,
    val chatRoomModalState: ChatRoomModalState?,
    val discharged: Boolean,
)
