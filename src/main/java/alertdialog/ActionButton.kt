/*
 * Bundles a button's color, title and click callback as one value.
 */
package alertdialog

import androidx.compose.ui.graphics.Color as Color2

data class ActionButton(val color: Color2, val title: String, val click: () -> Unit)
