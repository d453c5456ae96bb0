/*
 * Builds Material 3 outlined colours from the state's colour set, feeds them to a BasicTextField,
 * and lets TextFieldDecorator draw the hint, border and padding around the inner field. The field
 * and its decorator share one interaction source, so focus and press changes reach both. Each
 * nullable option the caller leaves out (keyboard options and actions, visual transformation,
 * interaction source) is replaced with its library default.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.compose5.LkTextFieldUiState
import app.ui.compose5.TextFieldDecorator

/**
 * The app's outlined text field: [value] in [textStyle] with the colours and placeholder of
 * [state], decorated by [TextFieldDecorator] in [shape].
 */
@Composable
fun LkTextFieldUi(
    state: LkTextFieldUiState,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    singleLine: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    readOnly: Boolean,
    maxLines: Int,
    visualTransformation: VisualTransformation?,
    onTextLayout: (TextLayoutResult) -> Unit,
    interactionSource: MutableInteractionSource?,
    shape: RoundedCornerShape,
    contentPadding: PaddingValues?,
) {
    // Keeps one source across recompositions when the caller gives none; the same instance must
    // reach both BasicTextField and the decorator, or the border would not follow focus.
    val interactions = interactionSource ?: remember { MutableInteractionSource() }
    // The state's colour set drives text, cursor, border and hint alike.
    val colors = state.colors
    // A state with no focused border colour keeps one border colour throughout:
    // focusedBoxBorderColor null gives boxBorderColor for both focus states.
    val textColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = colors.textColor,
        unfocusedTextColor = colors.textColor,
        focusedBorderColor = colors.focusedBoxBorderColor ?: colors.boxBorderColor,
        unfocusedBorderColor = colors.boxBorderColor,
        focusedPlaceholderColor = colors.hintTextColor,
        unfocusedPlaceholderColor = colors.hintTextColor,
    )
    // singleLine overrides maxLines (singleLine true with maxLines 5 gives 1). The decorator is
    // told enabled = !readOnly and gets the uncopied textStyle, while the typed text itself always
    // takes colors.textColor.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = textStyle.copy(color = colors.textColor),
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        onTextLayout = onTextLayout,
        interactionSource = interactions,
        cursorBrush = SolidColor(colors.textColor),
        decorationBox = TextFieldDecorator(
            value, state, contentPadding, 8.dp, !readOnly, singleLine,
            visualTransformation ?: VisualTransformation.None, interactions, textColors, textStyle, shape,
        ),
    )
}
