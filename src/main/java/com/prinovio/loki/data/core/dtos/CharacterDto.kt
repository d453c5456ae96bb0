package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.contents.model.Character
import app.network.connectivity.DomainConvertible

/**
 * Properties typed with ? may be null and are either passed on as they are or mapped with a safe
 * call; all others are read without null checks, so the conversion assumes they are present.
 */
data class CharacterDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val profileImage: AssetDto,
    val name: String,
    val followsCount: Int,
    val likesCount: Int,
    val sharedCount: Int,
    val postsCount: Int,
    val characterType: CharacterType,
    val introduction: String,
    val characterInteractionWithMe: CharacterInteractionDto,
    val profileBackgroundImage: AssetDto? = null,
    val chatRoomBackgroundImage: AssetDto? = null,
    val portraitBackgroundImage: AssetDto? = null,
    val live2dBackgroundImage: AssetDto? = null,
    val personalColor: String,
    val textColor: String,
    val shareLink: String? = null,
    val rapportGrades: List<RapportGradeDto>? = null,
    val rapportLevelUpAsset: String?,
    val rapportEnabled: Boolean,
    val behaviorTextColor: String,
) : DomainConvertible<Character> {

    /**
     * Wire form of the character kind, converted one-to-one into Character.CharacterType during
     * transform.
     */
    enum class CharacterType {
        /**
         * Gson matches the JSON string normal to this constant instead of the constant name.
         */
        @SerializedName("normal")
        Normal,

        /**
         * Likewise, the JSON string official selects this constant.
         */
        @SerializedName("official")
        Official,
    }

    override fun toDomain(): Character {
        // Inside the lambda, rapportGrades is keyed by each entry's grade, so two entries with the
        // same grade yield one key holding the later entry; behaviorTextColor is passed on as
        // annotatedChatColor.
        return transform()
    }

    // Builds the domain Character from this DTO
    override val transform: () -> Character
        get() = {
            // None-nullable properties
            val domainId = id
            val domainProfileImage = profileImage.toDomain()
            val domainName = name
            val domainFollowsCount = followsCount
            val domainLikesCount = likesCount
            val domainSharedCount = sharedCount
            val domainPostsCount = postsCount

            val domainCharacterType: Character.CharacterType = when (characterType) {
                // The when has no else branch and covers every constant, so adding a constant to
                // the DTO enum stops compilation until a branch is added here.
                CharacterType.Normal -> Character.CharacterType.Normal
                CharacterType.Official -> Character.CharacterType.Official
            }

            val domainIntroduction = introduction
            val domainCharacterInteractionWithMe = characterInteractionWithMe.toDomain()

            // Nullable properties
            val domainProfileBackgroundImage = profileBackgroundImage?.toDomain()
            val domainChatRoomBackgroundImage = chatRoomBackgroundImage?.toDomain()
            val domainPortraitBackgroundImage = portraitBackgroundImage?.toDomain()

            val domainPersonalColor = personalColor
            val domainTextColor = textColor
            val domainShareLink = shareLink
            val domainRapportGrades = rapportGrades?.associate { it.grade to it.toDomain() }
                ?: emptyMap()

            val domainRapportLevelUpAsset = rapportLevelUpAsset

            val domainRapportEnabled = rapportEnabled

            val domainBehaviorTextColor = behaviorTextColor

            Character(
                id = domainId,
                profileImage = domainProfileImage,
                name = domainName,
                followsCount = domainFollowsCount,
                likesCount = domainLikesCount,
                sharedCount = domainSharedCount,
                postsCount = domainPostsCount,
                characterType = domainCharacterType,
                introduction = domainIntroduction,
                characterInteractionWithMe = domainCharacterInteractionWithMe,

                profileBackgroundImage = domainProfileBackgroundImage,
                chatRoomBackgroundImage = domainChatRoomBackgroundImage,
                portraitBackgroundImage = domainPortraitBackgroundImage,
                personalColor = domainPersonalColor,
                textColor = domainTextColor,
                annotatedChatColor = domainBehaviorTextColor,
                shareLink = domainShareLink,

                rapportGrades = domainRapportGrades,
                rapportLevelUpAsset = domainRapportLevelUpAsset,
                rapportEnabled = domainRapportEnabled,
            )
        }
}
