package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo

/**
 * A sign-up step with the character and whatever nickname and gender are known so far.
 */
interface NamedSignUpState : Page, CharacterProvider {
    val nickname: String?
    val gender: SignUpInfo.Gender?
}
