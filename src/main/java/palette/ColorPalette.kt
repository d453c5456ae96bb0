package palette

import androidx.compose.ui.graphics.Color

/** The pager's background colours, one a page. */
class ColorPalette(val colors: List<Color>)
