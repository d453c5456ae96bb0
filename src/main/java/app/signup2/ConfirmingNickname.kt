/*
 * Nickname confirmation state that is itself a Page, with a non-null nickname, the character and
 * the age.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class ConfirmingNickname(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    val age: String
) : Page, NamedSignUpState, InvitationStep {
    /**
     * Gender is fixed to null in this state.
     */
    override val gender: SignUpInfo.Gender? = null
    /**
     * Going back rebuilds SetNicknameStep with the same character, nickname and age, so the
     * entered nickname is kept.
     */
    override fun previous(): Page =
        SetNicknameStep(character, nickname, age)
}
