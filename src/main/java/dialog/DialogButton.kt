package dialog

import androidx.compose.ui.graphics.Color

/** A button of the app's dialog ([Te.a_2.e]): its [text] in [color]; a tap runs [onClick]. */
data class DialogButton(val color: Color, val text: String, val onClick: () -> Unit)
