/*
 * Invitation dialog state that holds the completed sign-up fields plus an optional invite code and
 * an optional tutorial state.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

internal data class ShowInvitationDialog(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    override val gender: SignUpInfo.Gender,
    override val age: String,
    val inviteCode: String?,
    val state: TutorialState?
) : GenderedSignUpState, InvitationStep {

    /**
     * Going back keeps the four sign-up fields but drops inviteCode and state.
     */
    override fun previous(): Page = ShowInvitationButtons(
        character = character,
        nickname = nickname,
        gender = gender,
        age = age
    )
}
