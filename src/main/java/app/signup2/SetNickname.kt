/*
 * Sign-up step state holding the character, an optional nickname and the age; going back rebuilds
 * the age step.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

public data class SetNickname(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String? = null,
    val age: String,
    val ageRanges: List<Int>? = null
) : SetNicknameState, InvitationStep {

    /**
     * This step never carries a gender, so it always reads null.
     */
    override val gender: SignUpInfo.Gender?
        get() = null

    /**
     * The nickname is dropped here; only character, age and ageRanges are carried back.
     */
    override fun previous(): Page =
        SetAge(character = character, age = age, ageRanges = ageRanges)
}
