/*
 * ShareType collecting the sign-up fields: character, nickname, gender, age string, profile image
 * choice, invite code and character locale.
 */
package id

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import com.prinovio.loki.domain.core.model.CharacterLocale
import app.signup2.ProfileImageSelection

/**
 * inviteCode defaults to null, but characterLocale has no default, so callers must always pass it,
 * even when it is null.
 */
data class SignUp(
    val character: SignUpTutorialsCharacter,
    val nickname: String,
    val gender: SignUpInfo.Gender,
    val age: String,
    val profileImageSelection: ProfileImageSelection,
    val inviteCode: String? = null,
    val characterLocale: CharacterLocale?
) : ShareType
