package app.navigation5

/**
 * A request of the feed tab to the screen that hosts it: go back, switch tab, leave the app, or
 * open a screen outside the tab (chat room, character profile, inventory, deep link).
 */
interface NavigationAction

/** The feed tab's requests, by the name the home tab graph gives them. */
typealias NavRouteEvent = NavigationAction

/** Go back inside the feed tab. */
data object NavigateBack : NavigationAction

/** Show the feed tab. */
data object NavigateToFeed : NavigationAction

/** Show the home tab. */
data object NavigateToHome : NavigationAction

/** Open the promotion (membership) page. */
data object NavigateToPromotion : NavigationAction

/** Back at the root of the feed tab: the host goes back. */
data object FeedBack : NavigationAction

/** Ask whether to close the app. */
data object FeedCloseDialog : NavigationAction

/** Finish the activity. */
data object FeedFinish : NavigationAction
