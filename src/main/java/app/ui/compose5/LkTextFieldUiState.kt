package app.ui.compose5

import androidx.compose.runtime.Composable

data class LkTextFieldUiState(
  val state: TextFieldCustomColors,
  val showIcon: Boolean = true,
  val icon: (@Composable () -> Unit)? = null,
  val showEyebrow: Boolean = false,
  val eyebrowText: String? = null,
  val defaultText: String,
) {
  /**
   * Shortcut to the wrapped colors, fixed when the state is built.
   */
  val colors = state.colors
  val isDefaultState = state.equals(ErrorState.Instance)

  /** A field with [icon] as its trailing icon and [defaultText] as its placeholder. */
  constructor(state: TextFieldCustomColors, icon: (@Composable () -> Unit)?, defaultText: String) :
    this(state, true, icon, false, null, defaultText)
}
