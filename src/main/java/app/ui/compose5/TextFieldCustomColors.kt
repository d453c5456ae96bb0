/*
 * Wraps one LkTextFieldColors set, which LkTextFieldUiState exposes as colors.
 */
package app.ui.compose5

data class TextFieldCustomColors(
  val colors: LkTextFieldColors
) {
  override fun toString(): String = "Custom(colors=$colors)"
}
