/*
 * Renders a rounded, translucent dark panel that stacks an optional bell icon, caller-supplied
 * header content and one row of equal-width tappable buttons built from items. Each Buttons entry
 * supplies its title, background color and onClick, and the header runs in the panel's
 * ColumnScope.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamilies as FontFamilies
import androidx.compose.ui.draw.clip
import com.prinovio.loki.R

@Composable
fun OptionsSheetContent(
    showIcon: Boolean,
    header: @Composable ColumnScope.() -> Unit,
    items: List<Buttons>
) {
    // Clip precedes background so the fill takes the 12dp rounded shape; padding follows
    // background, so the 16dp spacing sits inside the colored area.
    Column(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .background(color = Color(0xFF1B1B1B).copy(alpha = 0.80f))
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showIcon) {
            Icon(
                painter = painterResource(R.drawable.bell_ring_outline),
                contentDescription = "",
                modifier = Modifier
                    .size(26.dp)
                    .drawBehind { }
                    .padding(3.dp),
                tint = Color(0xFFFF007A)
            )
        }
        header()

        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // An empty list leaves the row without children; with three items, weight(1f) gives
            // each a third of the width left after the 6dp gaps.
            for (item in items) {
                // Clip precedes clickable and background, so both the press indication and the
                // fill stay within the rounded corners.
                Box(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(12.dp))
                        .clickable{
                            item.onClick()
                        }
                        .weight(1f)
                        .background(item.color),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Align Center overrides the Box's TopStart alignment for this text; 20.8sp
                    // line height is 1.3 × the 16sp font size.
                    Text(
                        text = item.title,
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            lineHeight = 20.8.sp,
                            fontFamily = FontFamilies.bodyFonts,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier.padding(
                            vertical = 10.dp
                        ).align(Alignment.Center)
                    )
                }
            }
        }
    }
}
