/*
 * Language choice state holding the profile fields, a default locale, an immutable list of
 * candidate locales and a chosen destination.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import com.prinovio.loki.domain.core.model.CharacterLocale
import kotlinx.collections.immutable.ImmutableList

/**
 * Gender and age are non-null here, unlike ConfirmAge and GenderSelection, where gender is null or
 * nullable.
 */
data class SelectCharacterLanguage(
        override val character: SignUpTutorialsCharacter,
        override val nickname: String,
        override val gender: SignUpInfo.Gender,
        override val age: String,
        val defaultLocale: CharacterLocale,
        val localeList: ImmutableList<CharacterLocale>,
        val destination: SignUpInfo.Destination,
) : SharedPostsContinuation
