/*
 * A gacha event that requests a purchase of the given gacha.
 */
package tellebex

import com.prinovio.loki.domain.gacha.model.Gacha

data class GoToPurchase(val gacha: Gacha) : GachaEvent
