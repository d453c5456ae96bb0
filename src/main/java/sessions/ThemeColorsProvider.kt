/*
 * Supplies fallback values through shared Function0 instances, each fixed to one variant. Variant
 * 0 builds a new twelve-colour palette on every call, variants 1 and 2 return constants, and any
 * other variant returns SignUpViewModel.defaultValue.
 */
package sessions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Shared [Function0] instances that supply default values; [variant] selects
 * which value is returned.
 */
class ThemeColorsProvider(private val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (variant) {
        0 -> {
            @Suppress("UNUSED_VARIABLE")
            val localColors = ColorLocals.localColors
            ColorPalette(
                Color(0xFF6200EE),
                Color(0xFF3700B3),
                Color(0xFF03DAC6),
                Color(0xFF018786),
                Color.White,
                Color.White,
                Color(0xFFB00020),
                Color.White,
                Color.Black,
                Color.Black,
                Color.Black,
                Color.White,
            )
        }
        // Variant 1 returns plain black.
        1 -> Color.Black
        // Variant 2 returns a zero Dp.
        2 -> Dp(0f)
        else -> SignUpViewModel.defaultValue
    }

    companion object {
        val defaultColors   = ThemeColorsProvider(0)
        val secondaryColors = ThemeColorsProvider(1)
        val tertiaryColors  = ThemeColorsProvider(2)
        /**
         * Variant 3 has no branch of its own and falls through to the else case.
         */
        val surfaceColors   = ThemeColorsProvider(3)
    }
}
