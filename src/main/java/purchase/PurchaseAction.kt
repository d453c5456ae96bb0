package purchase

import com.prinovio.loki.feature.gacha.purchase.intent.TelleBexIntent

/**
 * Action of a gacha screen that leads to a purchase: an intent of the mileage exchange.
 */
interface PurchaseAction : TelleBexIntent
