/*
 * Describes a chat room's character, background image and color, and whether it runs in scenario
 * mode.
 */
package app.avatar.state

import androidx.compose.ui.graphics.Color

data class ChatRoomState(
    val chatRoomId: String,
    val characterName: String?,
    val characterId: String,
    val backgroundImageUrl: String?,
    val chatBackgroundColor: Color,
    val isScenarioMode: Boolean,
)
