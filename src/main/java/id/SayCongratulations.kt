/*
 * ShareType bundling the tutorial character with the nickname, the gender and an age kept as a
 * string.
 */
package id

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class SayCongratulations(
    val character: SignUpTutorialsCharacter,
    val nickname: String,
    val gender: SignUpInfo.Gender,
    val age: String
) : ShareType
