package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * TextStyle's constructor as the theme's Java classes (Typography2, TextStyles) call it. R8 kept ten
 * of its arguments; the last is the mask of the constructor's parameters left at their defaults
 * (bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight,
 * 19 platformStyle). The sixth and seventh arguments (null and 0 in every call) stand for parameters
 * that every call leaves at their defaults. Colors and text units come packed in longs, as Compose
 * keeps them.
 */
object TextStyleArgs {
    @JvmStatic
    fun textStyle(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        unusedObject: Any?,
        unusedInt: Int,
        lineHeight: Long,
        platformStyle: PlatformTextStyle?,
        mask: Int
    ): TextStyle {
        fun given(bit: Int) = (mask and (1 shl bit)) == 0
        return TextStyle(
            color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(1)) textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(2)) fontWeight else null,
            fontFamily = if (given(5)) fontFamily else null,
            letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
            lineHeight = if (given(17)) textUnit(lineHeight) else TextUnit.Unspecified,
            platformStyle = if (given(19)) platformStyle else null
        )
    }

    /**
     * TextStyle.copy as the chat room's Java styles (app.chat.ui.TypographyStyles) call it: [style]
     * with the arguments whose bits [mask] leaves clear (the bits of [textStyle]); the rest keep
     * [style]'s own values. The seventh, eighth and eleventh arguments stand for parameters that
     * every call leaves at their defaults.
     */
    @JvmStatic
    fun copy(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        unusedObject: Any?,
        unusedInt: Int,
        lineHeight: Long,
        platformStyle: PlatformTextStyle?,
        unusedLast: Any?,
        mask: Int
    ): TextStyle {
        fun given(bit: Int) = (mask and (1 shl bit)) == 0
        return style.copy(
            color = if (given(0)) Color(color.toULong()) else style.color,
            fontSize = if (given(1)) textUnit(fontSize) else style.fontSize,
            fontWeight = if (given(2)) fontWeight else style.fontWeight,
            fontFamily = if (given(5)) fontFamily else style.fontFamily,
            letterSpacing = if (given(7)) textUnit(letterSpacing) else style.letterSpacing,
            lineHeight = if (given(17)) textUnit(lineHeight) else style.lineHeight,
            platformStyle = if (given(19)) platformStyle else style.platformStyle
        )
    }

    /** A text unit from its packed form: the unit in bits 32 to 39 (1 sp, 2 em), the value's float bits below. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = java.lang.Float.intBitsToFloat(packed.toInt())
        return when (packed and 0xff00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
