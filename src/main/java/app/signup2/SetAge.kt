package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

/**
 * nickname and age may be absent, but ageRanges has no default and must be passed, even as null.
 */
data class SetAge(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String? = null,
    val age: String? = null,
    val ageRanges: List<Int>?,
) : NamedSignUpState, InvitationStep {
    override val gender: SignUpInfo.Gender? get() = null
    /**
     * No earlier page exists, so going back yields NoPage.
     */
    override fun previous(): Page = NoPage
}
