/*
 * Click action carrying an optional scheme and CharacterFilter, both null by default.
 */
package app.feed

data class SchemeClick(
    val scheme: String? = null,
    val type: CharacterFilter? = null,
) : ClickAction
