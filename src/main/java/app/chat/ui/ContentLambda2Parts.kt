package app.chat.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme.TextStyleArgs

/*
 * Names that the chat room's merged content lambda (ContentLambda2, decompiled Compose output)
 * calls on Compose's classes.
 */

/** FontWeight.Bold under the name that the content reads. */
val FontWeight.Companion.bold: FontWeight get() = FontWeight.Bold

/** FontWeight.Normal under the name that the content reads. */
val FontWeight.Companion.normal: FontWeight get() = FontWeight.Normal

/** The width that the content's constraints allow. */
fun BoxWithConstraintsScope.maxWidth(): Dp = maxWidth

/** The height that the content's constraints allow. */
fun BoxWithConstraintsScope.maxHeight(): Dp = maxHeight

/** ComposerImpl's end of a group: a node's (endNode) or a replaceable group's (endReplaceGroup). */
internal fun ComposerImpl.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/**
 * TextStyle's constructor as the content calls it, with the mask of the parameters left at their
 * defaults (TextStyleArgs.textStyle's bits, and bit 15 for the text alignment [textAlign]).
 */
fun TextStyle(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    unusedObject: Any?,
    textAlign: Int,
    lineHeight: Long,
    platformStyle: PlatformTextStyle?,
    mask: Int,
): TextStyle {
    val style = TextStyleArgs.textStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, unusedObject, 0, lineHeight, platformStyle, mask)
    return if (mask and (1 shl 15) == 0) style.copy(textAlign = TextAlign(textAlign)) else style
}
