/*
 * Wraps a sign-up tutorial character with its optional Live2D asset and path, and exposes a
 * derived id, name, sort key and emotions. Equality is defined by the three constructor values
 * only.
 */
package app.signup.character

import com.prinovio.loki.domain.contents.model.Live2DAsset
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import feature.gacha.ui.backgroundColorOf

class SignUpCharacter(
    val live2dAsset: Live2DAsset?,
    val live2dPath: String?,
    val signUpTutorialsCharacter: SignUpTutorialsCharacter
) {
    val characterId = signUpTutorialsCharacter.id
    val character = signUpTutorialsCharacter.character
    val characterName = character.name
    val sortKey = backgroundColorOf(signUpTutorialsCharacter)

    init {
        signUpTutorialsCharacter.tags
    }

    /**
     * Evaluated after the init block; a null live2dAsset throws here during construction, and
     * missing emotions become an empty list.
     */
    val emotions = live2dAsset!!.emotions ?: emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpCharacter) return false

        if (live2dAsset != other.live2dAsset) return false
        if (live2dPath != other.live2dPath) return false
        if (signUpTutorialsCharacter != other.signUpTutorialsCharacter) return false

        return true
    }

    /**
     * Combines the same three values that equals compares, counting a null value as 0, so equal
     * instances share a hash.
     */
    override fun hashCode(): Int {
        var result = live2dAsset?.hashCode() ?: 0
        result = 31 * result + (live2dPath?.hashCode() ?: 0)
        result = 31 * result + signUpTutorialsCharacter.hashCode()
        return result
    }

    override fun toString(): String {
        return "SignUpCharacter(live2dAsset=$live2dAsset, live2dPath=$live2dPath, signUpTutorialsCharacter=$signUpTutorialsCharacter)"
    }
}
