/*
 * ShareType pairing a sign-up destination with a chosen character locale.
 */
package id

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.core.model.CharacterLocale

data class SelectCharacterLanguage(
    val destination: SignUpInfo.Destination,
    val locale: CharacterLocale
) : ShareType
