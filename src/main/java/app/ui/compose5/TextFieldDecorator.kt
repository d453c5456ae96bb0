package app.ui.compose5

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Builds the decoration box of a text field holding a [String].
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun TextFieldDecorator(
  value: String,
  state: LkTextFieldUiState,
  contentPadding: PaddingValues?,
  verticalPadding: Dp,
  enabled: Boolean,
  singleLine: Boolean,
  visualTransformation: VisualTransformation,
  interactionSource: MutableInteractionSource,
  textFieldColors: TextFieldColors,
  textStyle: TextStyle,
  shape: RoundedCornerShape,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
  OutlinedTextFieldDefaults.DecorationBox(
    value = value,
    innerTextField = innerTextField,
    enabled = enabled,
    singleLine = singleLine,
    visualTransformation = visualTransformation,
    interactionSource = interactionSource,
    isError = state.isDefaultState,
    label = null,
    placeholder = { LkTextFieldPlaceholder(state, textStyle) },
    leadingIcon = null,
    trailingIcon = state.icon,
    prefix = null,
    suffix = null,
    supportingText = null,
    colors = textFieldColors,
    // Without explicit padding, 16dp is used horizontally.
    contentPadding = contentPadding ?: PaddingValues(horizontal = 16.dp, vertical = verticalPadding),
    container = { LkTextFieldContainer(enabled, state, interactionSource, textFieldColors, shape) },
  )
}

/**
 * Builds the decoration box of a text field holding a [TextFieldValue].
 */
fun TextFieldDecorator(
  value: TextFieldValue,
  state: LkTextFieldUiState,
  contentPadding: PaddingValues?,
  verticalPadding: Dp,
  enabled: Boolean,
  singleLine: Boolean,
  visualTransformation: VisualTransformation,
  interactionSource: MutableInteractionSource,
  textFieldColors: TextFieldColors,
  textStyle: TextStyle,
  shape: RoundedCornerShape,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = TextFieldDecorator(
  value = value.text,
  state = state,
  contentPadding = contentPadding,
  verticalPadding = verticalPadding,
  enabled = enabled,
  singleLine = singleLine,
  visualTransformation = visualTransformation,
  interactionSource = interactionSource,
  textFieldColors = textFieldColors,
  textStyle = textStyle,
  shape = shape,
)
