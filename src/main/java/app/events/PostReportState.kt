/*
 * Holds the post and character identifiers and name for a post report.
 */
package app.events

data class PostReportState(val postId: String, val characterId: String, val characterName: String)
