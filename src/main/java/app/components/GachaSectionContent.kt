package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import U.callComposable
import app.gacha.ui.GachaAction
import app.gacha.ui.GachaComposables
import app.navigation.NavResultHandler2
import coil.compose.AsyncImage
import com.prinovio.loki.domain.gacha.model.Gacha

/**
 * A section of the gacha collection, as its compiled grid calls it (with an explicit composer):
 * the section's title picture ([titleUrl]) over its cards, [collections] from [firstIndex] to
 * [lastIndex], a row of the collection's cards; while [enabled], a card's tap asks [onEvent] for
 * its exchange ([GachaAction]). The section shows while [visible].
 */
@Suppress("UNUSED_PARAMETER")
fun SignUpContent(
    collections: List<*>,
    firstIndex: Int,
    lastIndex: Int,
    titleUrl: String,
    onEvent: NavResultHandler2,
    enabled: Boolean,
    visible: Boolean,
    composer: Composer,
    changed: Int,
) = callComposable(composer) {
    AnimatedVisibility(visible) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            AsyncImage(model = titleUrl, contentDescription = null, modifier = Modifier.height(40.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (index in firstIndex..lastIndex) {
                    val gacha = collections[index] as Gacha
                    val onClick = remember(gacha, onEvent) { GachaAction(onEvent, gacha, 0) }
                    GachaComposables.drawCollection(gacha, Modifier.size(80.dp, 128.dp).clickable(enabled) { onClick.invoke() })
                }
            }
        }
    }
}
