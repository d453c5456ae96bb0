/*
 * Immutable sign-up state holding the character, nickname, a non-null gender and age, usable as a
 * SharedPostsContinuation.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class ChooseDestination(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    override val gender: SignUpInfo.Gender,
    override val age: String,
) : SharedPostsContinuation
