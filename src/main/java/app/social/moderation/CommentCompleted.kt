package app.social.moderation

import app.events.Action

/**
 * A report of a comment that the server accepted.
 */
data object CommentCompleted : Action
