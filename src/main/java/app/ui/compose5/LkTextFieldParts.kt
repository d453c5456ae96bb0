package app.ui.compose5

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The parts of the decoration box that TextFieldDecorator builds: the hint shown while the field
 * is empty and the outlined container box drawn behind the field.
 */

/** The field's defaultText in the hint colour of its state, in [textStyle]. */
@Composable
internal fun LkTextFieldPlaceholder(state: LkTextFieldUiState, textStyle: TextStyle) {
  Text(
    text = state.defaultText,
    color = state.state.colors.hintTextColor,
    style = textStyle,
  )
}

/** The outlined container box, with the same 1 dp border whether focused or not. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LkTextFieldContainer(
  enabled: Boolean,
  state: LkTextFieldUiState,
  interactionSource: MutableInteractionSource,
  textFieldColors: TextFieldColors,
  shape: RoundedCornerShape,
) {
  OutlinedTextFieldDefaults.Container(
    enabled = enabled,
    isError = state.isDefaultState,
    interactionSource = interactionSource,
    colors = textFieldColors,
    shape = shape,
    focusedBorderThickness = 1.dp,
    unfocusedBorderThickness = 1.dp,
  )
}
