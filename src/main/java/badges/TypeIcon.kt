package badges

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.gacha.ui.GachaComposables
import com.prinovio.loki.domain.gacha.model.Gacha

/** The icon of a card's [gachaType], as the collection's cards draw it (GachaComposables.drawGachaTypeIcon). */
@Composable
fun TypeIcon(gachaType: Gacha.GachaType, modifier: Modifier) = GachaComposables.drawGachaTypeIcon(modifier, gachaType)
