package app.mileage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gacha.card.GachaCardFace
import app.gacha.card.GachaCardBadge
import com.prinovio.loki.domain.gacha.model.Gacha

/** A drawn card's face ([GachaCardFace]), framed by its grade when [framed]. */
@Composable
fun GachaItem(gacha: Gacha, framed: Boolean, modifier: Modifier) = GachaCardFace(gacha, framed, modifier, false)

/**
 * A drawn card's name in white at [fontSize] sp, with its grade's stars under it when
 * [showDetails].
 */
@Composable
fun GachaContent(gacha: Gacha, fontSize: Float, modifier: Modifier, showDetails: Boolean) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(gacha.name, color = Color.White, fontSize = fontSize.sp, fontWeight = FontWeight.Bold)
        if (showDetails) GachaCardBadge(gacha, (fontSize / 2).toInt(), Modifier)
    }
}
