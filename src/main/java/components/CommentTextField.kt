/*
 * Wraps BasicTextField so that the comment box takes its text, cursor, fill and placeholder colors
 * from a FieldDecoration's style. The caller owns the TextFieldValue and gets every edit through
 * onValueChange, so the field shows only what the caller writes back. The decoration box stacks
 * the placeholder and the input in one weighted box and puts the decoration's trailing content
 * after it in the same clipped row.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import textfield.FieldDecoration

/**
 * The comment input's text field: [value] in [textStyle] over the decoration's fill, clipped to
 * [shape] and padded by [contentPadding], with the placeholder while it is empty and the
 * decoration's trailing content after it. Edits go to [onValueChange], each layout to
 * [onTextLayout].
 */
@Composable
fun CommentTextField(
    decoration: FieldDecoration,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    visualTransformation: VisualTransformation,
    onTextLayout: (TextLayoutResult) -> Unit,
    interactionSource: MutableInteractionSource?,
    shape: Shape,
    contentPadding: PaddingValues,
) {
    // The text and the cursor take these colors, and the text color replaces any color set in
    // textStyle.
    val colors = decoration.style.colors
    // Null keyboard options or actions fall back to the library defaults.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = textStyle.copy(color = colors.textColor),
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.clip(shape).background(colors.containerColor),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text all the width that the trailing content leaves, and
                // contentPadding applies only inside this box.
                Box(modifier = Modifier.weight(1f).padding(contentPadding)) {
                    // The check reads value.text, not the transformed text, and the placeholder
                    // uses textStyle without the copy, so its color comes only from
                    // placeholderColor.
                    if (value.text.isEmpty()) Text(decoration.placeholder, style = textStyle, color = colors.placeholderColor)
                    innerTextField()
                }
                // The trailing content sits outside the padding but inside the clip and the fill.
                decoration.trailing()
            }
        },
    )
}
