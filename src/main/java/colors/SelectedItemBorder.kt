package colors

import androidx.compose.ui.graphics.Color

/** The border of the item chosen in a grid (the inventory's pink). */
val SelectedItemBorder = Color(0xFFFF017A)
