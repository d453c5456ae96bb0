/*
 * Profile state that shows an integer welcome bonus with a visibility flag and the non-null
 * sign-up fields.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class ShowWelcomeBonus(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    override val gender: SignUpInfo.Gender,
    override val age: String,
    override val visible: Boolean,
    val welcomeBonus: Int,
) : ProfileState, SignUpFields
