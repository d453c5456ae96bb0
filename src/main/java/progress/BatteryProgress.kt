package progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import U.callComposable
import U.colorOf

/*
 * The gacha collection's progress (collected of all), as its compiled lambdas call it with an
 * explicit composer.
 */

/**
 * A bar over [modifier]'s area filled to [percent] (0 to 100) of [count] of [total], with [brush],
 * else [color] (a packed Color; 0 for the mileage colour), on a dim ground.
 */
@Suppress("UNUSED_PARAMETER")
fun ProgressBar(total: Int, count: Int, percent: Float, modifier: Modifier, color: Long, brush: Brush?, composer: Composer, changed: Int) =
    callComposable(composer) {
        val fill = brush ?: SolidColor(if (color == 0L) Color(0xFFFF007A) else colorOf(color))
        val shape = RoundedCornerShape(50)
        Box(modifier.clip(shape).background(Color.White.copy(alpha = 0.2f), shape)) {
            Box(Modifier.fillMaxHeight().fillMaxWidth((percent / 100f).coerceIn(0f, 1f)).background(fill, shape))
        }
    }

/** The progress's [label], in white. */
@Suppress("UNUSED_PARAMETER")
fun ProgressLabel(label: String, composer: Composer, changed: Int) = callComposable(composer) { Text(label, color = Color.White) }
