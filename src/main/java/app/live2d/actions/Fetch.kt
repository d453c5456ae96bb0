package app.live2d.actions

/**
 * Live2D action that carries only a character id, compared by value.
 */
data class Fetch(
    val characterId: String,
) : Live2DAction
