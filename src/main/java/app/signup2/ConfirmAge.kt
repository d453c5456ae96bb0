/*
 * Age confirmation state holding the character, an optional nickname, the age text and nullable
 * age ranges.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class ConfirmAge(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String? = null,
    val age: String,
    val ageRanges: List<Int>?
) : NamedSignUpState, InvitationStep {
    override val gender: SignUpInfo.Gender? = null
    /**
     * Always returns NoPage rather than an earlier step.
     */
    override fun previous(): Page = NoPage
}
