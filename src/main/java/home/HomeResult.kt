package home

import android.net.Uri
import app.episode.EpisodeQueryParams
import navigation2.NavigateDeepLink
import navigation2.NavigateToExternalUrl
import navigation2.NavigationAction
import navigation2.ToAlarmPreview
import navigation2.ToCharacterProfile
import navigation2.ToChatRoom
import navigation2.ToMisaTra
import navigation2.ToPlayEpisode

/*
 * The results of the home screen, as the app's root graph handles them. The home screen hands its
 * tabs' navigation actions (navigation2) to the root graph, so the results that carry values are
 * those actions under the root graph's names.
 */

/** A request of the home screen to the root graph. */
typealias HomeResult = NavigationAction

/** Open a chat room. */
typealias OpenChatRoom = ToChatRoom

/** Follow a deep link. */
typealias HandleDeepLink = NavigateDeepLink

/** Open the multi-draw result screen. */
typealias OpenGachaMultiDraw = ToMisaTra

/** Open a character's profile. */
typealias OpenProfile = ToCharacterProfile

/** Play an episode. */
typealias StartEpisode = ToPlayEpisode

/** Open an external url. */
typealias OpenExternal = NavigateToExternalUrl

/** Open the alarm preview of a character. */
typealias OpenAlarmPreview = ToAlarmPreview

/** The id of the chat room to open. */
val ToChatRoom.chatRoomId: String get() = chatroomId

/** The link to follow. */
val NavigateDeepLink.uri: Uri get() = deepLink

/** The id of the character whose profile opens. */
val ToCharacterProfile.id: String get() = characterId

/** The query parameters of the episode player. */
val ToPlayEpisode.queryParams: EpisodeQueryParams get() = episodeQueryParams

/** The url to open. */
val NavigateToExternalUrl.value: String get() = url

/** Open a character's detail, given as [target] (a character id). */
data class OpenDetail(val target: String) : NavigationAction

/** Open the detail root, on top of the root graph. */
data object OpenDetailRoot : NavigationAction

/** Open the notifications. */
data object OpenNotifications : NavigationAction

/** Open the chat room list search. */
data object OpenChatRoomListSearch : NavigationAction

/** Open the profile editor. */
data object OpenEditProfile : NavigationAction

/** Open the list of followed characters. */
data object OpenFollowingList : NavigationAction

/** Open the episodes. */
data object OpenEpisodes : NavigationAction

/** Open the episodes at one episode, by its [id]. */
data class OpenEpisode(val id: String) : NavigationAction

/** Open the settings. */
data object OpenSettings : NavigationAction

/** Open the gem store. */
data object OpenElraLin : NavigationAction

/** Open the invite screen. */
data object OpenInviteFriends : NavigationAction

/** Open the shop. */
data object OpenShop : NavigationAction

/** Open the gacha collection. */
data object OpenGachaCollection : NavigationAction
