/*
 * Pairs a visibility flag, false by default, with an optional Gacha that defaults to null.
 */
package app.gacha3

import com.prinovio.loki.domain.gacha.model.Gacha

data class TelleBexDialogState(
    val isDialogVisible: Boolean = false,
    val collectionToPurchase: Gacha? = null
)
