package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.comments.model.Commenter
import app.network.connectivity.DomainConvertible

data class CommenterDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val username: String,
    val nickname: String,
    val profileImage: ProfileImageDto,
    val uocType: UocType
) : DomainConvertible<Commenter> {
    /**
     * A null previewUrl becomes an empty string, so Commenter always gets a non-null pictureUrl.
     */
    override val transform: () -> Commenter
        get() = {
            Commenter(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                username = username,
                nickname = nickname,
                pictureUrl = profileImage.previewUrl ?: "",
                uocType = when (uocType) {
                    UocType.User -> Commenter.UocType.User
                    UocType.Character -> Commenter.UocType.Character
                }
            )
        }

    override fun toDomain(): Commenter = transform.invoke()

    @Suppress("unused")
    enum class UocType {
        // Wire values are capitalised exactly like the constants, so "User" maps to User.
        @SerializedName("Character")
        Character,

        @SerializedName("User")
        User
    }
}
