package app.gacha.purchase

import app.gacha.update.GachaListUpdater
import com.prinovio.loki.domain.gacha.model.Gacha

/** Puts the bought cards, as the server answered them, in place of their entries in the shared list. */
internal fun GachaListUpdater.replaceGachas(bought: List<Gacha>) {
    gachas = gachas?.map { old -> bought.firstOrNull { it.id == old.id } ?: old }
}
