/*
 * Holds the optional inputs for an episode query and derives a language code from the character
 * locale.
 */
package app.episode

import com.prinovio.loki.domain.core.model.CharacterLocale
import java.util.Locale

data class EpisodeQueryParams(
    val nickname: String?,
    val chatRoomId: String?,
    val userProfile: String?,
    val characterLocale: CharacterLocale?,
) {
    /**
     * A null locale falls back to the JVM default locale's language.
     */
    val language: String = characterLocale?.let {
        when (it) {
            CharacterLocale.English -> "en"
            CharacterLocale.Korean -> "ko"
            CharacterLocale.Japanese -> "jp"
        }
    } ?: Locale.getDefault().language
}
