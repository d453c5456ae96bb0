/*
 * Pairs a ViewportHint with an integer generation id, compared by value.
 */
package app.viewport

public data class GenerationalViewportHint(
    val generationId: Int,
    val hint: ViewportHint,
)
