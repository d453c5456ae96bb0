/*
 * Holds per-category notification toggles, each enabled by default.
 */
package com.prinovio.loki.domain.contents.model

data class NotificationSettings(
    val newPost: Boolean = true,
    val newMessage: Boolean = true,
    val newMention: Boolean = true,
    val newReply: Boolean = true,
    val newPostCommentLike: Boolean = true,
    val productionAnnouncements: Boolean = true,
    val energy: Boolean = true
) {

    /**
     * Ignores the receiver's values and returns a new instance with all seven toggles off; the
     * no-argument constructor gives the all-enabled opposite.
     */
    fun allDisabled() = NotificationSettings(
        false,  // newPost
        false,  // newMessage
        false,  // newMention
        false,  // newReply
        false,  // newPostCommentLike
        false,  // productionAnnouncements
        false   // energy
    )
}
