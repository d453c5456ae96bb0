package app.gacha.purchase

import com.prinovio.loki.domain.gacha.model.Gacha

/**
 * The purchase dialog of the mileage exchange screen: whether it shows and the card it offers.
 */
data class TelleBexDialogState(
    val isDialogVisible: Boolean = false,
    val collectionToPurchase: Gacha? = null,
)
