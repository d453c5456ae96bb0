/*
 * Navigation action with a character id and a flag; route handling sets the flag to false.
 */
package navigation2

data class ToAlarmPreview(val characterId: String, val showCharacters: Boolean) : NavigationAction
