package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo

/**
 * A step reached after the user has given every sign-up answer: nickname, gender and age.
 */
interface SignUpFields : Page, CharacterProvider {
    val nickname: String
    val gender: SignUpInfo.Gender
    val age: String
}
