package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo

/**
 * A step after the gender was chosen: nickname, gender and age are all known.
 */
interface GenderedSignUpState : NamedSignUpState {
    override val nickname: String
    override val gender: SignUpInfo.Gender
    val age: String
}
