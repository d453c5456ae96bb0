/*
 * Route event carrying a character id; showCharacters is true when omitted, and both fields count
 * toward data-class equality.
 */
package app.navigation

public data class AlarmPreviewWithCharactersEvent(
    public final val characterId: String,
    public final val showCharacters: Boolean = true,
) : NavRoute {
    public override fun toString(): String =
        "ToAlarmPreview(characterId=$characterId, showCharacters=$showCharacters)"
}
