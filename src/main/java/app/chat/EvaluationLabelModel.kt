/*
 * Pairs an id with a text label as a plain value holder.
 */
package app.chat

data class EvaluationLabelModel(
    val id: String,
    val label: String,
)
