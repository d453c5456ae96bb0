package feature.gacha.ui

import androidx.compose.ui.graphics.Color
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

/**
 * The background colour of a sign-up tutorial character, from its "#RRGGBB" hex string. Alpha is
 * always 1; a malformed or empty string throws NumberFormatException.
 */
fun backgroundColorOf(character: SignUpTutorialsCharacter): Color {
    val normalized = character.backgroundColor.removePrefix("#").toLong(16).toInt()
    return Color(normalized).copy(alpha = 1.0f)
}
