package app.compose

import androidx.compose.ui.graphics.Color as Color2

/**
 * Holds one button's color, its title and the action run on click.
 */
data class Buttons(
    val color: Color2,
    val title: String,
    val click: () -> Unit,
) {
    /** Same as [click], under the name the options sheet calls. */
    val onClick: () -> Unit
        get() = click
}
