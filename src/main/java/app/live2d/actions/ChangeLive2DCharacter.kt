/*
 * Live2D action that names a character to switch to, by id and name.
 */
package app.live2d.actions

data class ChangeLive2DCharacter(
    val characterId: String,
    val characterName: String,
) : Live2DAction
