/*
 * Signup state where gender is a required, non-null value. previous() returns
 * InvitationButtonsState with the same character, nickname, gender and age, so going back keeps
 * every field.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class SayCongratulations(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    override val gender: SignUpInfo.Gender,
    override val age: String,
) : GenderedSignUpState, InvitationStep {
    override fun previous(): Page =
        InvitationButtonsState(character, nickname, gender, age)
}
