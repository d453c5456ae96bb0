package app.ui.compose5

import androidx.compose.ui.graphics.Color
import ui.colors.ComposeMaterialColors as MaterialColors

/**
 * Text field Colors
 *
 * Defines the colors that a composable's text field uses.
 */
data class LkTextFieldColors(
  val boxBorderColor: Color,
  val textColor: Color,
  val hintTextColor: Color,
  val eyebrowTextColor: Color,
  val trailingIconColor: Color,
  val focusedBoxBorderColor: Color?
) {
  /** The hint colour as Java reads it (TextContentLambda): the Color itself, boxed. */
  fun getHintColor(): Any = hintTextColor

  /**
   * The three presets differ only in border, text and eyebrow colors: disabled uses highlight for
   * the border, and error uses error for border, text and eyebrow. Hint and trailing icon colors
   * stay the same, and none sets a focused border color.
   */
  companion object {
    /**
     * The default text field colors
     */
    @JvmField
    val defaultColors = LkTextFieldColors(
      boxBorderColor = MaterialColors.outline,
      textColor = MaterialColors.onSurface,
      hintTextColor = MaterialColors.onSurfaceVariant,
      eyebrowTextColor = MaterialColors.onSurface,
      trailingIconColor = MaterialColors.onSurfaceVariant,
      focusedBoxBorderColor = null
    )

    /**
     * The base set that the other presets vary: the default colors.
     */
    @JvmField
    val baseColors = defaultColors

    /**
     * The disabled text field colors
     */
    @JvmField
    val disabledColors = LkTextFieldColors(
      boxBorderColor = MaterialColors.highlight,
      textColor = MaterialColors.onSurface,
      hintTextColor = MaterialColors.onSurfaceVariant,
      eyebrowTextColor = MaterialColors.onSurface,
      trailingIconColor = MaterialColors.onSurfaceVariant,
      focusedBoxBorderColor = null
    )

    /**
     * The error text field colors
     */
    @JvmField
    val errorColors = LkTextFieldColors(
      boxBorderColor = MaterialColors.error,
      textColor = MaterialColors.error,
      hintTextColor = MaterialColors.onSurfaceVariant,
      eyebrowTextColor = MaterialColors.error,
      trailingIconColor = MaterialColors.onSurfaceVariant,
      focusedBoxBorderColor = null
    )
  }
}
