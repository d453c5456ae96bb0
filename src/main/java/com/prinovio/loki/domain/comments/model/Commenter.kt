package com.prinovio.loki.domain.comments.model

/**
 * The author of a post comment: a user or a character.
 */
data class Commenter(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val username: String,
    val nickname: String,
    val pictureUrl: String,
    val uocType: UocType,
) {
    enum class UocType {
        User,
        Character,
    }
}
