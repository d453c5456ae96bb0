package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.contents.model.Post
import app.network.connectivity.DomainConvertible

data class PostDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val displayCreatedAt: Long,
    val title: String,
    val caption: String?=null,
    val sharedCount: Int=0,
    val content: String,
    val contentAudio: AudioMediumContentDto?=null,
    val character: CharacterDto,
    val tags: List<TagDto>?=null,
    val postInteractionWithMe: PostInteractionDto?=null,
    val media: List<AssetDto>,
    val postCommentsCount: Int,
    val postLikesCount: Int,
    val modelType: ModelType
) : DomainConvertible<Post> {

    /**
     * The JSON strings "full" and "media_only" select these constants through their SerializedName
     * annotations.
     */
    enum class ModelType {
        @SerializedName("full")
        FULL,
        @SerializedName("media_only")
        MEDIA_ONLY
    }

    // Maps this DTO to the domain Post; the character's follow state fills both follow flags.
    override val transform: () -> Post
        get() = {
            Post(
                id,
                character.id,
                character.name,
                character.profileImage.previewUrl ?: "",
                character.characterInteractionWithMe.followed,
                character.characterInteractionWithMe.followed,
                character.characterType == CharacterDto.CharacterType.Official,
                character.personalColor,
                character.textColor,
                title,
                caption.orEmpty(),
                sharedCount,
                content,
                displayCreatedAt,
                postLikesCount,
                postCommentsCount,
                postInteractionWithMe?.postLiked ?: false,
                postInteractionWithMe?.bookMarked ?: false,
                media.map { it.toDomain() },
                when(modelType) {
                    // This when is exhaustive over ModelType, so adding a constant stops
                    // compilation until it gets a domain match.
                    ModelType.FULL -> Post.ModelType.FULL
                    ModelType.MEDIA_ONLY -> Post.ModelType.MEDIA_ONLY
                },
                character.toDomain(),
                contentAudio?.toDomain()?.mediumUrl
            )
        }

    /**
     * In the built Post, a null caption becomes an empty string, and a null interaction makes
     * liked and bookmarked false.
     */
    override fun toDomain(): Post {
        return transform.invoke()
    }
}
