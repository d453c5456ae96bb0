package chatroom

import android.net.Uri

/** A result of the chat room screen, handled by the root graph. */
interface ChatRoomResult

/** Follow a deep link. */
data class FollowDeepLink(val uri: Uri) : ChatRoomResult

/** Leave the chat room. */
data object NavigateBack : ChatRoomResult

/** Open the episodes of the character [characterId]. */
data class ShowEpisodes(val characterId: String) : ChatRoomResult

/** Open the post [post] (its id). */
data class ShowPost(val post: String) : ChatRoomResult

/** Open the posts shared in the chat room [roomId]. */
data class ShowSharedPosts(val roomId: String) : ChatRoomResult

/** Open the shop. */
data object ShowShop : ChatRoomResult

/** Open the energy history of the character [characterId]. */
data class ShowEnergyHistory(val characterId: String) : ChatRoomResult

/** Open the gem store. */
data object ShowGemStore : ChatRoomResult

/** Open the profile of the character [id]. */
data class ShowProfile(val id: String) : ChatRoomResult

/** Open the image viewer on [images], starting at the index [initialImage]. */
data class ShowImages(val initialImage: Int, val images: List<String>) : ChatRoomResult
