/*
 * Signup page state carrying character, nickname, age and a profile image selection. Gender always
 * reads null, and previous() returns SayProfileImageInstructions built from the same character,
 * nickname and age.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class Complete(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    val age: String,
    val profileImageSelection: ProfileImageSelection,
) : Page, NamedSignUpState, InvitationStep {
    override val gender: SignUpInfo.Gender?  get() = null
    override fun previous(): Page = SayProfileImageInstructions(character, nickname, age)
}
