package app.chatroom.model

import app.chat.ChatMessage
import chatroom.ChatRoomResult
import chatroom.ShowEnergyHistory
import chatroom.ShowEpisodes
import chatroom.ShowProfile
import chatroom.ShowSharedPosts
import com.prinovio.loki.domain.chat.model.ChatRoom

/**
 * How the chat room screen (app.ui2.EpisodeContent) lays out a room: whether the character's
 * background image is drawn, and whether the input stays when the user hides the menu.
 */
sealed interface RoomMode {
    fun showsBackground(): Boolean
    fun keepsInputVisible(): Boolean
}

/** A room in its normal mode: the title row shows the character's name and grade badge. */
data object TitleMode : RoomMode {
    override fun showsBackground() = true
    override fun keepsInputVisible() = false
}

/** A room in scenario mode: the stage sits under the input, which stays while the menu is hidden. */
data object CompactMode : RoomMode {
    override fun showsBackground() = false
    override fun keepsInputVisible() = true
}

/** The room's mode; a discharged room (its character's energy used up) is locked for input. */
data class RoomUiState(val mode: RoomMode, val isLocked: Boolean)

/** The room's character as the screen shows it. */
data class RoomCharacter(val id: String, val name: String, val profileImageUrl: String)

/** The room's messages, newest first; [hasNext] while older ones are still to be loaded. */
data class RoomMessages(val items: List<ChatMessage>, val hasNext: Boolean) {
    val size: Int get() = items.size
}

/** The user's rapport grade with the character, shown as a badge beside the name. */
data class RoomProgress(val label: String, val isCompleted: Boolean)

/** The notice over the room: the message of the user's chat that broke the rules, if any. */
data class RoomNotice(val message: String?)

/** What the character stage shows: the character's image and the emotion of its latest reply. */
data class StageOptions(val imageUrl: String, val emotion: String?)

/** The header's picture of the room: the character's name and image. */
data class RoomHeader(val title: String, val imageUrl: String)

/** An entry of the room's header menu. */
enum class RoomMenuItem {
    REGENERATE,
    RESET,
    CHARGE_ENERGY,
    ENERGY_HISTORY,
    EPISODES,
    SHARED_POSTS,
    PROFILE;

    /** Where the entry leads when it leaves the room; null for the entries the room handles. */
    fun result(room: ChatRoomScreen): ChatRoomResult? = when (this) {
        ENERGY_HISTORY -> ShowEnergyHistory(room.room.characterId)
        EPISODES -> ShowEpisodes(room.room.characterId)
        SHARED_POSTS -> ShowSharedPosts(room.roomId)
        PROFILE -> ShowProfile(room.room.characterId)
        else -> null
    }
}

/** The room's header menu. */
data class RoomMenu(val items: List<RoomMenuItem>)

/**
 * A chat room as its screen shows it: the room that the server keeps ([room]) with the room's
 * messages and the state that the view model adds to it.
 */
data class ChatRoomScreen(
    val room: ChatRoom,
    val messages: RoomMessages,
    val notice: RoomNotice,
) {
    val roomId: String get() = room.id

    val character: RoomCharacter
        get() = RoomCharacter(room.characterId, room.characterName, room.characterImage)

    val uiState: RoomUiState
        get() = RoomUiState(
            mode = if (room.lokiMode == ChatRoom.ChatRoomMode.SCENARIO) CompactMode else TitleMode,
            isLocked = room.lokiMode == ChatRoom.ChatRoomMode.DISCHARGE,
        )

    val progress: RoomProgress?
        get() = room.rapportGrade?.let { RoomProgress(it, false) }

    val menu: RoomMenu get() = RoomMenu(RoomMenuItem.entries)

    val displayOptions: StageOptions
        get() = StageOptions(room.characterImage, (messages.items.firstOrNull() as? app.chat.TextMessage)?.emotion)

    fun toHeaderModel() = RoomHeader(room.characterName, room.characterImage)
}
