/*
 * Text, colours and a flag from which the subscription card styles its button.
 */
package app.membership.ui

import androidx.compose.ui.graphics.Color

data class ButtonPresentationalState(
    val title: String,
    val description: String,
    val textColor: Color,
    val backgroundBrushColors: List<Color>,
    val isUpgradePossible: Boolean,
)
