/*
 * Pairs the electrics bottom sheet state with the gem tutorial popup's visibility.
 */
package app.avatar.state

data class ChatRoomModalState(
  val electricsBottomSheetState: ElectricsBottomSheetState,
  val gemTutorialPopupVisible: Boolean,
)
