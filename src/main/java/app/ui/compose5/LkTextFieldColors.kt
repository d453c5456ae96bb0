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
  /**
   * The same colors given as packed Compose color values, as the Java colour tables hold them.
   */
  constructor(
    boxBorderColor: Long,
    textColor: Long,
    hintTextColor: Long,
    eyebrowTextColor: Long,
    trailingIconColor: Long,
    focusedBoxBorderColor: Color?
  ) : this(
    Color(boxBorderColor.toULong()),
    Color(textColor.toULong()),
    Color(hintTextColor.toULong()),
    Color(eyebrowTextColor.toULong()),
    Color(trailingIconColor.toULong()),
    focusedBoxBorderColor
  )

  /**
   * The three presets differ only in border, text and eyebrow colors: disabled uses highlight for
   * the border, and error uses error for border, text and eyebrow. Hint and trailing icon colors
   * stay the same, and none sets a focused border color.
   */
  companion object {
    /**
     * The default text field colors
     */
    val defaultColors = LkTextFieldColors(
      boxBorderColor = MaterialColors.outline,
      textColor = MaterialColors.onSurface,
      hintTextColor = MaterialColors.onSurfaceVariant,
      eyebrowTextColor = MaterialColors.onSurface,
      trailingIconColor = MaterialColors.onSurfaceVariant,
      focusedBoxBorderColor = null
    )

    /**
     * The disabled text field colors
     */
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
