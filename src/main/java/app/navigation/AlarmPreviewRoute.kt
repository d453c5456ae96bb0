/*
 * Navigation destination carrying one character id, compared by value as a data class.
 */
package app.navigation

public data class AlarmPreviewRoute(
    public final val characterId: String,
) : NavDestination {
    public override fun toString(): String = "ToAlarmPreview(characterId=$characterId)"
}
