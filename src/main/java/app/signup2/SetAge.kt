/*
 * Signup state in which nickname and age may still be null and the age choices arrive as ordinals.
 * A null ageRanges gives no choices, and each entry must be a valid Enums.Ages index. previous()
 * returns NoPage.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import com.prinovio.loki.domain.policy.model.Enums

data class SetAge(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String? = null,
    val age: String? = null,
    val ageRanges: List<Int>?,
) : NamedSignUpState, InvitationStep {
    override val gender: SignUpInfo.Gender? get() = null

    /** The age ranges to pick from; [ageRanges] holds their ordinals in Enums.Ages. */
    val ages: List<Enums.Ages>
        get() = ageRanges.orEmpty().map { Enums.Ages.entries[it] }

    override fun previous(): Page = NoPage
}
