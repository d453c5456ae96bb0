package app.event

import app.analytics.ContentActionType

/**
 * An action on a post (type) that the server accepted, with the post's id.
 */
data class ContentActionEvent(val type: ContentActionType, val contentId: String)
