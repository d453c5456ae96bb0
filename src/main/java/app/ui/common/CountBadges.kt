package app.ui.common

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R

/**
 * The mileage that a drawn card turned into: the mileage icon and "+[value]", counting up from 0
 * once shown, on the mileage colour; a [value] of 0 shows only with [showZeroValue].
 */
@Composable
fun AnimatedCountBadge(value: Int, showZeroValue: Boolean, modifier: Modifier) {
    if (value == 0 && !showZeroValue) return
    val target = remember { mutableIntStateOf(0) }
    LaunchedEffect(value) { target.intValue = value }
    val shown by animateIntAsState(target.intValue, label = "count")
    Row(
        modifier = modifier.background(Color(0xCCFF007A), RoundedCornerShape(50)).padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(R.drawable.achive), contentDescription = null, modifier = Modifier.size(16.dp))
        Text("+$shown", color = Color.White)
    }
}

/** A mileage card's reward, [drawOption] mileage ([AnimatedCountBadge]); a [selected] one is shown the same. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun misaTraOptionContent(drawOption: Int, selected: Boolean, modifier: Modifier) = AnimatedCountBadge(drawOption, true, modifier)
