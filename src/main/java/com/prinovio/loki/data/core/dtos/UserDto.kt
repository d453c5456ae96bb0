/*
 * Holds a user record read from JSON by Gson and turns it into the domain User. Gson matches the
 * enums' SerializedName strings against the payload, and transform copies the fields across,
 * converting the nested membership and the locale and mapping gender by constant name.
 */
package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.data.core.common.CharacterLocaleEnums
import com.prinovio.loki.domain.user.model.User
import locale.toCharacterLocale
import app.network.connectivity.DomainConvertible

/**
 * Each read of transform builds a new lambda. The conversion runs only when that lambda is
 * invoked, and it reads this DTO's immutable values at that time.
 */
data class UserDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val email: String,
    val username: String,
    val nickname: String,
    val gender: Gender,
    val introduction: String? = null,
    val profileImage: AssetDto? = null,
    val backgroundImage: AssetDto? = null,
    val uocType: UocType,
    val followingsCount: Int,
    val receivedEpisodesCount: Int,
    val membership: UserMembershipDto? = null,
    val termsAgreed: Boolean,
    val characterLocale: CharacterLocaleEnums?,
    val ttsAutoPlaySetting: Boolean?,
    val favoriteCharacterId: String,
    val marketingAgreed: Boolean,
    val pushToken: String? = null,
) : DomainConvertible<User> {
  // Missing introduction and profile image map to empty strings.
  override val transform: () -> User
    get() = {
      val self = this
      User(
        id = self.id,
        nickname = self.nickname,
        username = self.username,
        gender = User.Gender.valueOf(self.gender.name),
        email = self.email,
        introduction = self.introduction.orEmpty(),
        profileImageUrl = self.profileImage?.previewUrl.orEmpty(),
        followingsCount = self.followingsCount,
        receivedEpisodesCount = self.receivedEpisodesCount,
        membership = self.membership?.toDomain(),
        termsAgreed = self.termsAgreed,
        characterLocale = self.characterLocale?.toCharacterLocale(),
        ttsAutoPlaySetting = self.ttsAutoPlaySetting,
        favoriteCharacterId = self.favoriteCharacterId,
        marketingAgreed = self.marketingAgreed,
        pushToken = self.pushToken,
      )
    }

  /**
   * Converted with User.Gender.valueOf on the constant name, so every constant here needs a domain
   * constant of the same name, or valueOf throws IllegalArgumentException.
   */
  enum class Gender {
    @SerializedName("male")
    Male,

    @SerializedName("female")
    Female,

    /**
     * For example, Gson turns "non_binary" into NonBinary, and transform then passes "NonBinary"
     * to valueOf.
     */
    @SerializedName("non_binary")
    NonBinary,
  }

  /**
   * The wire strings equal the constant names, capital letters included.
   */
  enum class UocType {
    @SerializedName("Character")
    Character,

    @SerializedName("User")
    User,
  }
}
