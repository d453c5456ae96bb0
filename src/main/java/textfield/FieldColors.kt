package textfield

import androidx.compose.ui.graphics.Color

/** The colours of a text field: its fill, its text, its placeholder and its cursor. */
data class FieldColors(
    val containerColor: Color,
    val textColor: Color,
    val placeholderColor: Color,
    val cursorColor: Color,
) {
    companion object {
        /** Plain colours, for a field that sets its own. */
        val Default = FieldColors(Color.Transparent, Color.Black, Color.Gray, Color.Black)
    }
}

/** How a text field is drawn. */
data class FieldStyle(val colors: FieldColors)

/**
 * What a text field draws around its text: its [style], a [trailing] content after the text (a
 * send button) and the [placeholder] shown while the text is empty.
 */
class FieldDecoration(
    val style: FieldStyle,
    val trailing: @androidx.compose.runtime.Composable () -> Unit,
    val placeholder: String,
)
