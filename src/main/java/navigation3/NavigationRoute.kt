package navigation3

/**
 * A request of the character tab's graph that leaves the tab: the home screen opens the chat room,
 * episode list, inventory, character profile, episode player or alarm preview.
 */
sealed interface NavigationRoute

/** Open a chat room. */
typealias ChatRoomRoute = ToChatRoom

/** Open a character's episode list. */
internal typealias EpisodeListRoute = ToEpisodeList

/** Open a character's gacha inventory. */
typealias InventoryRoute = ToInventory

/** Open a character's profile. */
typealias CharacterProfileRoute = ToCharacterProfile

/** Play an episode. */
typealias PlayEpisodeRoute = ToPlayEpisode

/** Open the alarm preview of a character. */
typealias AlarmPreviewRoute = ToAlarmPreview
