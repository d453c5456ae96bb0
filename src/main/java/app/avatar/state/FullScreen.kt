/*
 * A full-screen chat room display state. Its flags are constant, except isLive2d, which UiHelpers
 * works out from this instance on each read.
 */
package app.avatar.state

import app.ui.helpers.UiHelpers

data class FullScreen(
  val zoomMode: ZoomMode,
  val type: FullScreenType,
) : ChatRoomDisplayState {
  override val displayName: String get() = "FullScreen"
  override val isLive2d get() = UiHelpers.isLive2d(this)
  override val isFloating get() = false
  override val isFullScreen get() = true
  override val isVisible get() = true
}
