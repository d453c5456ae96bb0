package items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prinovio.loki.domain.gacha.model.Gacha
import gacha.ui.GachaDetail

/** The drawn card's detail ([GachaDetail]) by the name that the compiled card code calls it. */
object GachaComponents {
    @Composable
    fun GachaItem(gacha: Gacha, modifier: Modifier) = GachaDetail(gacha, modifier)
}
