/*
 * Maps a notification-settings payload to the domain NotificationSettings, passing the seven
 * boolean preference flags through one for one.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.contents.model.NotificationSettings

/**
 * id, createdAt and updatedAt are held only on this DTO, and transform does not carry them into
 * the domain model.
 */
data class NotificationSettingsDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val newPost: Boolean,
    val newMessage: Boolean,
    val newMention: Boolean,
    val newReply: Boolean,
    val newPostCommentLike: Boolean,
    val productionAnnouncements: Boolean,
    val energy: Boolean
) : DomainConvertible<NotificationSettings> {

    /**
     * Named arguments keep each flag bound to its same-named parameter even if the domain
     * constructor's parameter order changes.
     */
    override val transform: () -> NotificationSettings
        get() = {
            NotificationSettings(
                newPost = newPost,
                newMessage = newMessage,
                newMention = newMention,
                newReply = newReply,
                newPostCommentLike = newPostCommentLike,
                productionAnnouncements = productionAnnouncements,
                energy = energy
            )
        }

}
