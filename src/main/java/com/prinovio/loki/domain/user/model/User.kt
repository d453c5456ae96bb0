package com.prinovio.loki.domain.user.model

import com.prinovio.loki.domain.core.model.CharacterLocale

/**
 * The signed-in user's account, as the me endpoints return it.
 */
data class User(
    @JvmField val id: String,
    @JvmField val nickname: String,
    @JvmField val username: String,
    @JvmField val gender: Gender,
    @JvmField val email: String,
    @JvmField val introduction: String,
    @JvmField val profileImageUrl: String,
    @JvmField val followingsCount: Int,
    @JvmField val receivedEpisodesCount: Int,
    @JvmField val membership: UserMembership?,
    @JvmField val termsAgreed: Boolean,
    @JvmField val characterLocale: CharacterLocale?,
    @JvmField val ttsAutoPlaySetting: Boolean?,
    @JvmField val favoriteCharacterId: String,
    @JvmField val marketingAgreed: Boolean,
    /** The push token that the server holds for the user's device, null while none is registered. */
    @JvmField val pushToken: String? = null,
) {
    /** The name shown for the user: the nickname. */
    val name: String
        get() = nickname

    /** The running membership subscription, null without one. */
    val subscription: UserMembership?
        get() = membership

    /** A user counts as premium while a membership is attached. */
    fun isPremium(): Boolean = membership != null

    enum class Gender {
        Male,
        Female,
        NonBinary,
    }
}
