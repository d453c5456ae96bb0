/*
 * Holds the electrics bottom sheet's data: character, battery, gems, electrics state and
 * visibility.
 */
package app.avatar.state

data class ElectricsBottomSheetState(
    val chatRoomId: Int,
    val chatRoomCharacterState: ChatRoomCharacterState,
    val battery: Int,
    val gems: Int,
    val electricsState: ElectricsState,
    val visible: Boolean,
)
