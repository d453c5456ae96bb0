package navigation2

/*
 * The home tab requests by the names the profile tab's handler gives them. The ones that carry
 * values are the requests of the other tabs; the objects below have no counterpart there.
 */

/** Open a chat room. */
typealias ChatRoomAction = ToChatRoom

/** Open a character's gacha inventory. */
typealias GachaInventoryAction = ToGachaInventory

/** Play an episode. */
typealias PlayEpisodeAction = ToPlayEpisode

/** Open an external URL. */
typealias ExternalUrlAction = NavigateToExternalUrl

/** Follow a deep link that the tab's own graph does not know. */
typealias DeepLinkAction = NavigateDeepLink

/** Open the list of characters. */
data object OpenCharacterList : NavigationAction

/** Ask whether to close the app. */
data object ShowCloseDialog : NavigationAction

/** Switch to the home tab. */
data object ShowHome : NavigationAction

/** Switch to the feed tab. */
data object ShowFeed : NavigationAction

/** Show the result screen. */
data object ShowResult : NavigationAction

/** Go back. */
data object ShowBack : NavigationAction

/** Show the start screen. */
data object ShowStart : NavigationAction

/** Open a character's profile. */
typealias CharacterProfileAction = ToCharacterProfile

/** Start a chat with a new character. */
data object OpenNewChat : NavigationAction

/** Open the gacha history. */
data object OpenGachaHistory : NavigationAction

/** Open the multi-draw result screen for a draw's [gachaResult] and [drawOption]. */
fun ShowMisaTra(
    gachaResult: com.prinovio.loki.domain.gacha.model.GachaResult,
    drawOption: com.prinovio.loki.domain.gacha.model.MisaTraOption,
    showResultOnly: Boolean,
): ToMisaTra = ToMisaTra(drawOption, gachaResult, showResultOnly)
