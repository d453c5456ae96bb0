package app.gacha.draw2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gacha.draw.DrawButtonStyle
import com.prinovio.loki.R
import com.prinovio.loki.domain.gacha.model.MisaTraOption

/**
 * The draw buttons of the gacha home (app.gacha.home.MisaTraContent lays them out): each shows its
 * title over what it costs, and calls its onClick while enabled.
 */
object MisaTraComposables {

    /** The selected (free) draw: its title over its description, on the primary gradient. */
    @Composable
    fun drawSelectedOption(
        modifier: Modifier,
        enabled: Boolean,
        title: String,
        description: String,
        onClick: () -> Unit,
    ) {
        DrawButton(modifier, DrawButtonStyle.PrimaryGradient, enabled, onClick) {
            Text(title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(description, color = Color.White, fontSize = 12.sp)
        }
    }

    /** A paid draw [option]: [title] over the gem price, filled as [style]. */
    @Composable
    fun drawTitle(
        title: String,
        option: MisaTraOption,
        style: DrawButtonStyle,
        modifier: Modifier,
        loading: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        DrawButton(modifier, style, enabled && !loading, onClick) {
            Text(title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                Image(painterResource(R.drawable.img_gem_badge), null, Modifier.size(14.dp))
                Text("${option.price}", color = Color.White, fontSize = 12.sp)
            }
        }
    }

    @Composable
    private fun DrawButton(
        modifier: Modifier,
        style: DrawButtonStyle,
        enabled: Boolean,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .background(style.brush)
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) { content() }
        }
    }
}

/** The option's name, as the confirmation card names it. */
val MisaTraOption.name: String
    get() = title
