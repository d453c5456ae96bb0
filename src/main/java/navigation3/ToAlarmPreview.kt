/*
 * Navigation route holding one character id; equality compares that id only.
 */
package navigation3

public data class ToAlarmPreview(
    val characterId: String,
) : NavigationRoute
