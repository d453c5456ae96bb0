/*
 * Signup page state of character, nickname and age, with gender always null. previous() steps back
 * to SetNicknameStep and passes those three values on unchanged.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class SayProfileImageInstructions(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    val age: String,
) : Page, NamedSignUpState, InvitationStep {
    override val gender: SignUpInfo.Gender?  get() = null
    override fun previous(): Page = SetNicknameStep(character, nickname, age)
}
