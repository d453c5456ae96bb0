/*
 * Gender selection state whose gender may still be null, carrying the age, a profile image
 * selection and a character locale.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import com.prinovio.loki.domain.core.model.CharacterLocale

data class GenderSelection(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    override val gender: SignUpInfo.Gender?,
    val age: String,
    val profileImageSelection: ProfileImageSelection,
    val characterLocale: CharacterLocale,
) : NamedSignUpState, InvitationStep {

    /**
     * Going back builds SayProfileImageInstructions from character, nickname and age only, so
     * gender, image selection and locale are dropped.
     */
    override fun previous(): Page =
        SayProfileImageInstructions(character, nickname, age)

}
