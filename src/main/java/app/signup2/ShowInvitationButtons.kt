/*
 * Sign-up state with every field non-null; ShowInvitationDialog.previous() rebuilds it from the
 * dialog's four sign-up fields.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

internal data class ShowInvitationButtons(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    override val gender: SignUpInfo.Gender,
    override val age: String
) : GenderedSignUpState, SignUpFields
