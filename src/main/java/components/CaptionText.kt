/*
 * Draws a label inside a pink circle-shaped box that reacts to taps only while enabled. The
 * separate font size, family and weight override the matching fields of the given style.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** A pill-shaped button of [text] in [style]; taps reach [onClick] only while [isEnabled]. */
@Composable
fun CaptionText(
    text: String,
    isEnabled: Boolean,
    style: TextStyle,
    fontSize: TextUnit,
    fontFamily: FontFamily,
    fontWeight: FontWeight,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // With isEnabled false the tap is ignored, but the box is drawn in the same pink.
    Box(
        modifier.background(Color(0xFFFF017A), CircleShape).clickable(enabled = isEnabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // merge lets each specified explicit value win over style, while other fields of style,
        // such as its color, are kept; a fontSize of TextUnit.Unspecified leaves the style's own
        // size.
        Text(text, style = style.merge(TextStyle(fontSize = fontSize, fontFamily = fontFamily, fontWeight = fontWeight)))
    }
}
