/*
 * Purchase action carrying the gacha collection a purchase dialog is for.
 */
package purchase

import com.prinovio.loki.domain.gacha.model.Gacha

data class ShowPurchaseDialog(
    val collection: Gacha
) : PurchaseAction
