/*
 * Draws a one-line label on a dark rounded chip for use next to a name.
 */
package badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A small badge beside a name: [text] in white on a rounded dark chip. */
@Composable
fun NameBadge(text: String, modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the dark chip also covers the 4 dp and 1 dp
    // of space around the text.
    Text(
        text,
        modifier = modifier.background(Color(0xFF4A4A4A), RoundedCornerShape(4.dp)).padding(horizontal = 4.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 10.sp,
        maxLines = 1,
    )
}
