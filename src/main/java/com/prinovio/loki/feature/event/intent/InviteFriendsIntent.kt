package com.prinovio.loki.feature.event.intent

/**
 * What the invite-friends screen asks its view model to do.
 */
interface InviteFriendsIntent {

    /** Loads the user's own invitation code again (on resume, or to retry after a failure). */
    data object Refresh : InviteFriendsIntent

    /** The alert shown over the screen was closed. */
    data object DismissAlert : InviteFriendsIntent

    /** The popup shown over the screen was closed. */
    data object DismissPopup : InviteFriendsIntent
}
