/*
 * Signup page state holding only character, nickname and age. Gender always reads null, and
 * previous() returns SayProfileImageInstructions with those same three values.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class InProgress(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    val age: String,
) : Page, NamedSignUpState, InvitationStep {
    override val gender: SignUpInfo.Gender?  get() = null
    override fun previous(): Page = SayProfileImageInstructions(character, nickname, age)
}
