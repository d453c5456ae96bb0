package com.prinovio.loki.domain.user.model

import com.prinovio.loki.domain.contents.model.Character

/**
 * A character in the user's followings list, with whether the user still follows it.
 */
data class CharacterFollowing(
    val id: String,
    val imageUrl: String,
    val name: String,
    val introduction: String,
    val isFollowing: Boolean,
    val characterType: CharacterType,
    val character: Character,
) {
    val characterId: String
        get() = id

    val description: String
        get() = introduction

    /** A copy with the follow state set, on this row and on its character. */
    fun withFollowing(following: Boolean): CharacterFollowing =
        copy(isFollowing = following, character = character.copyWithFollowed(following))

    enum class CharacterType {
        Normal,
        Official,
    }
}
