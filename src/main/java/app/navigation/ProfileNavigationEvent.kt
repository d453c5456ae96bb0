package app.navigation

/**
 * What the My Profile screen asks of the profile graph: open one of its own screens, or hand a
 * request to the home screen (the [NavDestination] routes).
 */
interface ProfileNavigationEvent

/** The profile screen's requests that carry a destination outside its own screens. */
sealed interface NavDestination : ProfileNavigationEvent

/** Open the profile editor. */
data object EditProfile : ProfileNavigationEvent

/** Go back. */
data object Back : ProfileNavigationEvent

/** Open the saved posts. */
data object SavedPosts : ProfileNavigationEvent

/** Open the list of followed characters. */
data object FollowingList : ProfileNavigationEvent

/** Open the notifications. */
data object Notifications : ProfileNavigationEvent

/** Open the episodes. */
data object Episodes : ProfileNavigationEvent

/** Open the settings. */
data object Settings : ProfileNavigationEvent

/** Open the gem store (the gem count was tapped). */
data object GemStore : ProfileNavigationEvent

/** The profile image was tapped. */
data object ProfileTap : ProfileNavigationEvent

/** Share was tapped. */
data object ShareTap : ProfileNavigationEvent

/** Close the screen. */
data object Dismiss : ProfileNavigationEvent

/** Open a character's posts. */
data class CharacterPost(val characterId: String) : ProfileNavigationEvent
