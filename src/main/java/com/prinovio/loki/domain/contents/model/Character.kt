/*
 * Holds a character's profile data along with the current user's interaction state. Battery,
 * followed and rapport read through to that nested object, and rapport images are looked up in the
 * grade map by the current grade.
 */
package com.prinovio.loki.domain.contents.model

data class Character(
    val id: String,
    val profileImage: Asset,
    val name: String,
    val followsCount: Int,
    val likesCount: Int,
    val sharedCount: Int,
    val postsCount: Int,
    val characterType: CharacterType,
    val introduction: String,
    val characterInteractionWithMe: CharacterInteractionWithMe,
    val profileBackgroundImage: Asset?,
    val chatRoomBackgroundImage: Asset?,
    val portraitBackgroundImage: Asset?,
    val personalColor: String,
    val textColor: String,
    val annotatedChatColor: String,
    val shareLink: String?,
    val rapportGrades: Map<Rapport.Grade, RapportGrade>,
    val rapportLevelUpAsset: String?,
    val rapportEnabled: Boolean,
) {
    val battery: Int
        get() = characterInteractionWithMe.battery

    val followed: Boolean
        get() = characterInteractionWithMe.followed

    val rapport: Rapport?
        get() = characterInteractionWithMe.rapport

    /**
     * Returns a new Character where only the nested followed flag changes, and battery and rapport
     * carry over.
     */
    fun copyWithFollowed(followed: Boolean) =
        copy(
            characterInteractionWithMe = characterInteractionWithMe.copy(followed = followed)
        )

    /**
     * Is null when rapport is null, so the grade key is null and finds no entry, or when the grade
     * map has no entry for that grade.
     */
    val currentRapportHeartImageUrl: String?
        get() = rapportGrades[rapport?.currentGrade]?.gradeImageHeart

    val currentRapportImageUrl: String?
        get() = rapportGrades[rapport?.currentGrade]?.gradeImage

    enum class CharacterType {
        Normal,
        Official,
    }
}
