package chat

import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.episode.EpisodeQueryParams

/**
 * Opens the chat room [chatRoomId] on the root graph's chat room route; with
 * [shouldNavigateToMembership] the room opens the membership screen on entry.
 */
fun navigateToChatRoom(
    navController: NavHostController,
    chatRoomId: String,
    shouldNavigateToMembership: Boolean = false,
    navOptions: NavOptions? = null,
) {
    navController.navigate(
        "chat_room_route?chatRoomIdArg=" + chatRoomId + "&shouldNavigateToMembershipArg=" + shouldNavigateToMembership,
        navOptions,
    )
}

/**
 * Opens the episode player on the episode page [url], with the user's [queryParams] added to it
 * as query parameters (the parameters that have no value are left out). The whole url fills the
 * player route's single path segment, so it is encoded.
 */
fun navigateToEpisodePlay(
    navController: NavHostController,
    url: String,
    queryParams: EpisodeQueryParams,
    navOptions: NavOptions?,
) {
    val builder = Uri.parse(url).buildUpon()
    queryParams.nickname?.let { builder.appendQueryParameter("nickname", it) }
    queryParams.chatRoomId?.let { builder.appendQueryParameter("chatRoomId", it) }
    queryParams.userProfile?.let { builder.appendQueryParameter("userProfile", it) }
    builder.appendQueryParameter("language", queryParams.language)
    navController.navigate("episode_play_route/" + Uri.encode(builder.build().toString()), navOptions)
}
