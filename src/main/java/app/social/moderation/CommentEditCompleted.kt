package app.social.moderation

import app.events.Action

/**
 * A report of a comment's author that the server accepted.
 */
data object CommentEditCompleted : Action
